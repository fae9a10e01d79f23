package ngram;

import jar.main_method;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class tokens {
	//找出每句中出现的ncRNA与mRNA/蛋白质名称，追加为第三列
	public String main(String file) throws IOException
	{
		String outputFile="temple_file/temple_2.txt";
		Pattern pat=pattern(names().keySet());
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(main_method.path+outputFile),"UTF-8");
		String text = br.readLine();
		while (text != null)
		{
			String []sen=text.split("\t");
			List<String> found=new ArrayList<String>();
			Matcher mat=pat.matcher(sen[1]);
			while(mat.find())
			{
				found.add(mat.group().toLowerCase());
			}
			// The third column is left off when no name is found; four then puts a single space
			// there.
			String line=sen[0]+"\t"+sen[1];
			if(!found.isEmpty())
			{
				line=line+"\t"+String.join(";",found);
			}
			fw.write(line);
			fw.write("\r\n");
			text = br.readLine();
		}
		br.close();
		fw.close();
		// Returned without main_method.path: get_score_flow adds it when it reads hash_path.
		return outputFile;
	}

	/**
	 * Both name lists, lower case, each name mapped to its placeholder; a name on both lists is
	 * taken as ncRNA.
	 */
	static Map<String,String> names() throws IOException
	{
		Map<String,String> names=new HashMap<String,String>();
		String []lists={"protein_unique_prune.txt","rna_unique_prune.txt"};
		String []placeholders={"PROTEIN_NAME","RNA_NAME"};
		for(int i=0;i<lists.length;i++)
		{
			for(String name:Files.readAllLines(Paths.get(main_method.path+"standard/"+lists[i]),Charset.forName("UTF-8")))
			{
				if(!name.trim().isEmpty())
				{
					names.put(name.trim().toLowerCase(),placeholders[i]);
				}
			}
		}
		return names;
	}

	/**
	 * Matches any of the names as a whole word, ignoring case. Longer names are tried first, so
	 * "mir-21-5p" wins over "mir-21".
	 */
	static Pattern pattern(Collection<String> names)
	{
		List<String> sorted=new ArrayList<String>(names);
		sorted.sort((a,b)->b.length()-a.length());
		StringBuffer alternatives=new StringBuffer();
		for(String name:sorted)
		{
			if(alternatives.length()>0) alternatives.append("|");
			alternatives.append(Pattern.quote(name));
		}
		return Pattern.compile("(?<![\\p{L}\\p{N}_])("+alternatives+")(?![\\p{L}\\p{N}_])",
				Pattern.CASE_INSENSITIVE|Pattern.UNICODE_CASE);
	}
}
