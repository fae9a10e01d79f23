package ngram;

import jar.main_method;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Window {
	//将第二列中的ncRNA名称替换为RNA_NAME，mRNA/蛋白质名称替换为PROTEIN_NAME
	public String main(String file) throws IOException
	{
		String outputFile=main_method.path+"temple_file/temple_4.txt";
		Map<String,String> names=tokens.names();
		Pattern pat=tokens.pattern(names.keySet());
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(outputFile),"UTF-8");
		String text = br.readLine();
		while (text != null)
		{
			String []sen=text.split("\t");
			Matcher mat=pat.matcher(sen[1]);
			StringBuffer sb=new StringBuffer();
			while(mat.find())
			{
				mat.appendReplacement(sb,names.get(mat.group().toLowerCase()));
			}
			mat.appendTail(sb);
			sen[1]=sb.toString();
			fw.write(String.join("\t",sen));
			fw.write("\r\n");
			text = br.readLine();
		}
		br.close();
		fw.close();
		return outputFile;
	}
}
