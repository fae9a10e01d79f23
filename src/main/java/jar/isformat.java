/*
 * Checks UTF-8 files line by line, stopping at the first failing line: judge needs two
 * tab-separated columns per line, judge_idlist needs one.
 */
package jar;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class isformat {
	public isformat(){}
	public boolean judge(String f) throws IOException{
		boolean flag=true;
		BufferedReader confirm=new BufferedReader
				(new InputStreamReader(new FileInputStream(f),Charset.forName("UTF-8")));
		
		String c="";
		while((c=confirm.readLine())!=null){
			// split drops trailing empty fields, so "7" followed by a tab has length 1 and fails,
			// and an empty line also has length 1.
			if(c.split("\t").length!=2){
				flag=false;
				break;
			}
		}
		confirm.close();
		
		return flag;
	}
	
	public boolean judge_idlist(String f) throws IOException{
		boolean flag=true;
		BufferedReader confirm=new BufferedReader
				(new InputStreamReader(new FileInputStream(f),Charset.forName("UTF-8")));
		
		String c="";
		while((c=confirm.readLine())!=null){
			if(c.split("\t").length!=1){
				flag=false;
				break;
			}
		}
		confirm.close();
		
		return flag;
	}

}
