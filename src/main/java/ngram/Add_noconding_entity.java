/*
 * Appends entities from a user file to the RNA entity list under main_method.path, taking the
 * second tab-separated column of each line produced by one and before_window; unlike the protein
 * variant it keeps no count.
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

public class Add_noconding_entity {

	public void export(String file) throws IOException{
		PRIF_Window.sys_info="Start adding entity...\r\n";
		
		OutputStreamWriter fw=new OutputStreamWriter
				(new FileOutputStream(main_method.path+"standard/rna_unique_prune.txt",true),"UTF-8");
		one one_step=new one();
		one_step.main(file);
        before_window before=new before_window();
        String tempPath=before.main("temple_file/temple_1.txt");
        PRIF_Window.sys_info="Proceeding entity...\r\n";
        String line="";
        BufferedReader br=new BufferedReader
        		(new InputStreamReader(new FileInputStream(tempPath),Charset.forName("UTF-8")));
        // Starts on a new line so the first added entity is not joined to an existing last entry
        // that lacks a line break.
        fw.write("\r\n");
        //将每行第二列的实体追加到实体列表
        while((line=br.readLine())!=null){
        	fw.write(line.split("\t")[1]);
        	fw.write("\r\n");
        }
        
        br.close();
        fw.close();
		
	}
}
