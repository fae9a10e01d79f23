/*
 * Rewrites the sentence column of each line. It removes punctuation (except commas), plus signs,
 * hyphens, asterisks and CJK characters, then shrinks any token containing an entity placeholder
 * to the bare placeholder. Output lines keep the first and third input columns and go to
 * temple_file/temple_5.txt under main_method.path. The relative path is returned, and the next
 * stage prefixes it.
 */
package ngram;

import jar.main_method;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class four {
	//清除括号、标点符号等
	public String main(String inputFile) throws IOException
	{
		String outputFile="temple_file/temple_5.txt";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile)
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(main_method.path+outputFile),"UTF-8");
		String text = br.readLine();
		while (text != null)
		{
			String line="";
			String output="";
        	line=text.split("\t")[1];
        	// \pP also matches underscores, so commas are swapped for LTY and the placeholders
        	// shortened to keep them from being stripped; the swaps are undone right after.
        	line=line.replace(",", "LTY");
        	line=line.replace("RNA_NAME", "RNA");
        	line=line.replace("PROTEIN_NAME", "PROTEIN");
			line = line.replaceAll("\\pP", "");
        	line=line.replace("LTY", ",");
        	// The restore hits every "RNA" or "PROTEIN" in the line, e.g. "mRNA" becomes
        	// "mRNA_NAME", which the loop below then reduces to "RNA_NAME".
        	line=line.replace("RNA", "RNA_NAME");
        	line=line.replace("PROTEIN", "PROTEIN_NAME");
        	line=line.replace("+", "");
        	line=line.replace("-", "");
        	line=line.replace("*", "");
			String regex="[\u4e00-\u9fa5]";
			Pattern pat = Pattern.compile(regex);
			Matcher mat = pat.matcher(line);
			line = mat.replaceAll(""); 
			line=line.trim();
			// Each token containing a placeholder, such as "mRNA_NAME", is replaced everywhere in
			// the line by the bare placeholder.
			String []s=line.split(" +");
			for(String k:s)
			{
				if(k.contains("RNA_NAME"))
					line=line.replace(k,"RNA_NAME");
			}
			s=line.split(" +");
			for(String p:s)
			{
				if(p.contains("PROTEIN_NAME"))
					line=line.replace(p,"PROTEIN_NAME");
			}
			line=line.replaceAll(" +", " ");
			line=line.trim();
			// A line with no third column makes split(...)[2] throw, so a single space is written
			// there instead; later stages test for that blank marker.
			try {
				output=text.split("\t")[0]+"\t"+line+"\t"+text.split("\t")[2];
			} catch (Exception e)
			{
				output=text.split("\t")[0]+"\t"+line+"\t"+" ";
			}
        	fw.write(output);
			fw.write("\r\n");
			text = br.readLine();
		}
		br.close();
		fw.close();
		return outputFile;
	}
}
