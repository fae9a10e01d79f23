/*
 * Standalone utility that reads a tab-separated desktop file and writes b.txt with CRLF endings.
 * For every line whose score column is not "0.0", it deduplicates the space-separated words in the
 * third column. If one distinct word remains, it sets the score to 0.0.
 */
package ngram;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class hehe {

	public static void main(String args[]) throws IOException
	{
		BufferedReader reader = new BufferedReader(new FileReader(new File("C:\\Users\\demo\\Desktop\\a.txt")));		
		FileWriter fw = new FileWriter("C:\\Users\\demo\\Desktop\\b.txt");		
		String line = reader.readLine();
		while (line != null)
		{
			String []sen=line.split("\t");
			//get the prob info
			System.out.println(sen[2]);
			System.out.println(sen[3]);
			// Lines already scored 0.0 are copied through untouched.
			if(!sen[3].equals("0.0"))
			{
				String []entities=sen[2].split(" ");
				// Only the keys matter: the constant value 1 lets the key set act as a set, and
				// its iteration order is unspecified, so word order may change.
				HashMap<String, Integer> map = new HashMap<String, Integer>();
				 for(String k:entities)
					 map.put(k, 1);
				 System.out.println(map.size());
				 if(map.size()==1)
				 {
	                 sen[3]="0.0";
				 }
			     Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();  
			     String s="";
			     while(iterator.hasNext())
			     {  
			        	Map.Entry<String, Integer> entry_1=iterator.next();  
			        	s=s+" "+entry_1.getKey(); 
			     }
			     sen[2]=s.trim();
			     System.out.println(sen[2]);
			     line=String.join("\t",sen);
			}
			fw.write(line);
			fw.write("\r\n");
			line = reader.readLine();
		}
		reader.close();
		fw.close();
	}
	

}
