/*
 * Reads a fixed text file with the platform default charset into a list, one entry per line, and
 * prints how many lines it holds.
 */
package Read_PDF;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class test {
	public static void main(String[] args) throws IOException{
		BufferedReader rd=new BufferedReader(new FileReader(new File("D:/conclusion.txt")));
		String line="";
		
		ArrayList<String> ls=new ArrayList<String>();
		while((line=rd.readLine())!=null){
			ls.add(line);
		}
		rd.close();
		System.out.println(ls.size());
	}

}
