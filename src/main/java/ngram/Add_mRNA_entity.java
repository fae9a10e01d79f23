/*
 * Appends entities from a user file to the protein entity list under main_method.path. The file
 * goes through one and before_window, and the second tab-separated column of each resulting line
 * becomes a new list entry. The number of entries added is stored in both PRIF_Window.mRNA_ipload
 * and main_method.mRNA_ipload, and PRIF_Window.sys_info is set at each stage.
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

public class Add_mRNA_entity {

	public void export(String file) throws IOException{
		PRIF_Window.sys_info="Start adding entity...\r\n";
		
		OutputStreamWriter fw=new OutputStreamWriter
				(new FileOutputStream(main_method.path+"standard/protein_unique_prune.txt",true),"UTF-8");
		one one_step=new one();
		one_step.main(file);
        before_window before=new before_window();
        String tempPath=before.main("temple_file/temple_1.txt");
        PRIF_Window.sys_info="Proceeding entity...\r\n";
        String line="";
        BufferedReader br=new BufferedReader
        		(new InputStreamReader(new FileInputStream(tempPath),Charset.forName("UTF-8")));
        fw.write("\r\n");
        int name_count=0;
        //将每行第二列的实体追加到实体列表
        while((line=br.readLine())!=null){
        	name_count++;
        	fw.write(line.split("\t")[1]);
        	fw.write("\r\n");
        }
        PRIF_Window.mRNA_ipload=name_count;
        main_method.mRNA_ipload=name_count;
        br.close();
        fw.close();
		
	}
}
