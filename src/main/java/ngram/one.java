/*
 * First cleaning stage. Blank lines are skipped. Each remaining line keeps its first column, and
 * its second column is rewritten: bracketed, parenthesised and braced spans and stray bracket
 * characters become spaces, CJK characters are removed and runs of spaces collapse. Output goes to
 * temple_file/temple_1.txt under main_method.path, and that full path is returned. The count of
 * non-blank lines is published to PRIF_Window and main_method.
 */
package ngram;

import Demo.PRIF_Window;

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

public class one {
	public String main(String inputFile) throws IOException
	{
		String outputFile=main_method.path+"temple_file/temple_1.txt";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile)
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(outputFile),"UTF-8");

		String text = br.readLine();
		int line_count=0;
		while (text != null)
		{
			if (text.equals(""))
			{
				text = br.readLine();
				continue;
			}
			line_count++;
			String line="";
			// A non-blank line without a tab throws ArrayIndexOutOfBoundsException here.
			line=text.split("\t")[1];
		    // The lazy .*? stops at the first closing bracket, so "(a (b) c)" loses "(a (b)" and
		    // leaves " c)"; the single-character replaces below clear the stray ")".
		    line = line.replaceAll("\\[.*?\\]"," ");
		    line = line.replaceAll("\\(.*?\\)"," ");
		    line = line.replaceAll("\\{.*?\\}"," ");
			line = line.replace("[", " ");
			line = line.replace("]", " ");
			line = line.replace("(", " ");
			line = line.replace(")", " ");
			line = line.replace("{", " ");
			line = line.replace("}", " ");
			//去除括号中的任何东西
			String regex="[\u4e00-\u9fa5]";
			Pattern pat = Pattern.compile(regex);//正则判断
			Matcher mat = pat.matcher(line);
			line = mat.replaceAll(""); //除去汉字
			line=line.trim();
			line=line.replaceAll(" +", " ");
			fw.write(text.split("\t")[0]+"\t"+line);
			fw.write("\r\n");
			text = br.readLine();
		}
		PRIF_Window.ncRNA_ipload=line_count;
		main_method.ncRNA_ipload=line_count;
		br.close();
		fw.close();
		return outputFile;
	}
}
