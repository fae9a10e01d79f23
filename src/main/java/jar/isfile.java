/*
 * Checks paths before use: whether a path is a file, a folder, a folder holding a .pdf entry, a
 * writable output, or a .txt file.
 */
package jar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class isfile {
	public isfile(){}
	
	public boolean exisfile(String f){
		boolean flag=true;
		File file = new File(f);
		flag=file.isFile();
		
		return flag;
	}
	
	public boolean exisfolder(String f){
		boolean flag=true;
		File file = new File(f);
		flag=file.isDirectory();
		
		return flag;
	}
	
	public boolean exispdf(String f){
		boolean flag=false;
		File file = new File(f);
		File[] tempList = file.listFiles();
		for (File temp : tempList){
			String file_name=temp.getName();
			// The suffix test is case-insensitive and looks only at names, and the loop stops at
			// the first hit.
			flag=file_name.toLowerCase().endsWith(".pdf");
			if(flag) break;
		}
		
		return flag;
	}
	
	
	public boolean exisoutfile(String f){
		boolean flag=true;
		try{
			// Opening the stream creates the file or empties an existing one; any failure to open
			// gives false.
			OutputStreamWriter fw=new OutputStreamWriter(new FileOutputStream(f),"UTF-8");
			fw.close();
		}
		catch(Exception e){
			flag=false;
		}
		
		return flag;
	}
	
	public boolean existext(String f){
		boolean flag=true;
		File file = new File(f);
		flag=file.isFile();
		
		if(file.isFile()&&f.toLowerCase().endsWith(".txt")){
			flag=true;
		}
		else		flag=false;
		
		return flag;
	}
}
