/*
 * Adds training sentences. export first checks that every line of the file has two tab-separated
 * columns. Only if so does it run the file through one, before_window, Window, four and lemma,
 * appending the second column of each lemma output line to RR_pos_train.txt. It returns whether
 * the file passed the check, and a failing file writes nothing.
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

public class Add_rr_pos {
	public boolean export(String file) throws IOException{
		boolean flag=true;
		BufferedReader confirm=new BufferedReader
				(new InputStreamReader(new FileInputStream(file),Charset.forName("UTF-8")));
		
		String c="";
		//每行须为两列（以制表符分隔）
		while((c=confirm.readLine())!=null){
			if(c.split("\t").length!=2){
				flag=false;
				break;
			}
		}
		confirm.close();
		
		if(flag){
			//存储输出文件的路径
			OutputStreamWriter fw=new OutputStreamWriter
					(new FileOutputStream(main_method.path+"standard/RR_pos_train.txt",true),"UTF-8");
			
			one one_step=new one();
			one_step.main(file);
	        before_window before=new before_window();
	        String tempPath=before.main("temple_file/temple_1.txt");
	        PRIF_Window.sys_info="Proceeding sentence...\r\nLemmatisation sentence...\r\n";

			//导入分句算法
			Window window=new Window();
			// Each stage's returned path feeds the next; lemma's result is relative and gets
			// main_method.path prefixed below, unlike tempPath.
			String file_mat=window.main(tempPath);
			four fourStep=new four();
			String four_output=fourStep.main(file_mat);
			//词形还原
			lemma lemmaStep=new lemma();
			String lemma_path=lemmaStep.main(four_output);
	        String line="";
	        int sentence_count=0;
	        BufferedReader br=new BufferedReader
	        		(new InputStreamReader(new FileInputStream(main_method.path+lemma_path),Charset.forName("UTF-8")));
	        while((line=br.readLine())!=null){
	        	// The count of appended lines is published to both PRIF_Window.sentence_upload and
	        	// main_method.sentence_upload.
	        	sentence_count++;
	        	fw.write(line.split("\t")[1]);
	        	fw.write("\r\n");
	        }
	        
	        br.close();
	        fw.close();
		
	        flag=true;
			PRIF_Window.sentence_upload=sentence_count;
			main_method.sentence_upload=sentence_count;
		}
		
		return flag;
	}
}
