/*
 * Deduplicates the semicolon-separated entity list in the third tab-separated column of each line
 * of a score table. The result goes to temple_file/temple_8.txt under main_method.path, and that
 * full path is returned. Both methods read UTF-8 line by line, fold ";;" into ";", split the list,
 * deduplicate it through array_unique and rejoin it. main also collapses a single remaining entity
 * and sets its score to 0.0.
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class final_unqiue {

	//数组去重的方法
	public static String[] array_unique(String[] arr)
	{
		// HashSet drops duplicates but keeps no order, so ["a","b","a"] may come back as
		// ["b","a"]. An empty input array gives an empty result.
		Set<String> set = new HashSet<String>();
		set.addAll(Arrays.asList(arr));//转换为set
		return set.toArray(new String[0]);//转换为String数组
	}


	public String main(String inputFile) throws IOException
	{
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile)
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(main_method.path+"temple_file/temple_8.txt"),"UTF-8");

		String line = br.readLine();
		while (line != null)
		{
			String []sen=line.split("\t");
			// A lone space marks a line with no entities, and such lines are written out
			// unchanged.
			if(!sen[2].equals(" "))
			{
				sen[2]=sen[2].replace(";;",";");
				String []entities=sen[2].split(";");
				entities =final_unqiue.array_unique(entities);
				//只剩一个实体时分数置零
				if(entities.length==1)
				{
					// With one distinct entity, e.g. "miR-21;miR-21", the cell becomes "miR-21"
					// and the fourth column (the score) is overwritten with 0.0.
					sen[2]=entities[0];
					sen[3]="0.0";
				}
				else
				{
					sen[2]=String.join(";",entities);
				}
				line=String.join("\t",sen);
			}
			// Every output line ends with CRLF, whatever the platform.
			fw.write(line);
			fw.write("\r\n");
			line = br.readLine();
		}
		br.close();
		fw.close();
		return main_method.path+"temple_file/temple_8.txt";
	}
	
	public String main_loose(String inputFile) throws IOException
	{
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile)
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(main_method.path+"temple_file/temple_8.txt"),"UTF-8");

		String line = br.readLine();
		while (line != null)
		{
			String []sen=line.split("\t");
			// Unlike main, the fold runs before the blank check, and a single remaining entity
			// keeps its score.
			sen[2]=sen[2].replace(";;",";");
			if(sen[2]!=" ")
			{
				String []entities=sen[2].split(";");
				entities =final_unqiue.array_unique(entities);
				sen[2]=String.join(";",entities);
				line=String.join("\t",sen);
			}
			fw.write(line);
			fw.write("\r\n");
			line = br.readLine();
		}
		br.close();
		fw.close();
		return main_method.path+"temple_file/temple_8.txt";
	}
}
