/*
 * Drives the whole scoring pipeline for one input file and turns its result into table rows. start
 * runs the preprocessing stages, the score stage and a deduplication stage in sequence, advancing
 * the shared PRIF_Window progress counters. It also records hash_path and res_path, so
 * turn_into_object must run after start. turn_into_object pairs each result line with the
 * original-case sentence from the tokens output and also writes the combined rows to
 * temple_file/temple_9.txt.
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
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class get_score_flow {
	String able_input_file; //Input文件
	int threshold; //阈值
	String all_part;
	public String res_path; //结果文件
	public String hash_path;

	public get_score_flow(String able_input_file, int threshold,String all_part) {
		this.able_input_file = able_input_file;
		this.threshold = threshold;
		this.all_part=all_part;
	}


	//LM模型的第一层的主要流程
	public boolean start(String style) throws IOException {
		//设定进度条的进度
		PRIF_Window.denominator=10;
		PRIF_Window.numerator=0;
		//style仅仅是指目前选择是strict还是loose模式
		one o = new one();
		String one_path=o.main(able_input_file); //生成初步处理的文件
		PRIF_Window.numerator++;
		
		tokens tokens=new tokens();
		String token_path=tokens.main(one_path);
		PRIF_Window.numerator++;
		// The tokens output is kept because turn_into_object reads the original sentence text from
		// it.
		hash_path=token_path;
		before_window bt=new before_window();
		String before_path=bt.main(token_path);
		PRIF_Window.numerator++;
		
		Window w=new Window();
		String window_path=w.main(before_path);
		PRIF_Window.numerator++;
		
		four f=new four();
		String four_path=f.main(window_path);
		PRIF_Window.numerator++;
		
		lemma l=new lemma();
		String lemma_path=l.main(four_path);
		PRIF_Window.numerator++;
		
		PRIF_Window.sys_info="Step 3"+"\r\n"+"---Run RIscoper-----------------"+"\r\n"+"Computation of document..."+"\r\n";
		score s1=new score();
		String score_path=s1.main(lemma_path,style); //分数表格
		PRIF_Window.numerator++;
		
		// style picks both the measure used inside score and the deduplication method; any value
		// other than "loose" takes the strict path.
		if(style.equals("loose"))
		{
			//loose模式则执行宽松策略，只排除完全相同的实体
			final_unqiue fu=new final_unqiue();
			String unique_path=fu.main_loose(score_path); 
			PRIF_Window.numerator++;
			res_path=unique_path;
			if(unique_path==null||unique_path.equals("")) return false;
			return true;
		}
		else
		{
			final_unqiue fu=new final_unqiue();
			String unique_path=fu.main(score_path); 
			PRIF_Window.numerator++;
			res_path=unique_path;
			if(unique_path==null||unique_path.equals("")) return false;
			return true;
		}
	}

	//该函数负责将结果文件转换为循序文件，对gui进行修正
	public Object[][] turn_into_object() throws IOException
	{
		// hash_path is relative and gets main_method.path; res_path already holds it.
		BufferedReader br1 = new BufferedReader(new InputStreamReader(new FileInputStream(main_method.path+hash_path)
				,Charset.forName("UTF-8")));
		List <String>sentence_raw =new ArrayList<String>();
		String line1 ="";
		// Result line i is matched to entry i of this list, so both files must keep the same order
		// and line count; a shorter list makes get throw IndexOutOfBoundsException.
		while ((line1 = br1.readLine()) != null)
		{
			sentence_raw.add(line1.split("\t")[0]+"\t"+line1.split("\t")[1]);
		}
		br1.close();
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(res_path)
				,Charset.forName("UTF-8")));
		String line ="";
		List <String>sentence =new ArrayList<String>();
		int index=-1;
		while ((line = br.readLine()) != null)
		{
			StringBuffer sen=new StringBuffer("");
			index++;	
			String entity=line.split("\t")[2].replace(";;",";");
			String initial_sen = sentence_raw.get(index);
			sen.append(initial_sen);
			sen.append("\t");
			// Without a ';' the entity cell stays empty, so a line whose entities collapsed to one
			// shows none; the score column is still appended.
			if(entity.contains(";"))
			{
				String lemm_entity[]=entity.split(";");
				for(String s:lemm_entity) //迭代
				{
					//查找原字符串
					Pattern test = Pattern.compile(s,Pattern.CASE_INSENSITIVE);
					Matcher result = test.matcher(initial_sen);
					if (result.find())
					{
						sen.append(result.group()+";");
					}

					else
					{
						sen.append(s+";");
					}
				}
			}
			sen.append("\t");
			sen.append(line.split("\t")[3]);
			sentence.add(sen.toString());
		}
		br.close();
		sentence_raw =null;
		//构造data
		Object[][] data=new Object[sentence.size()][4];
		index =-1;
		for(String s:sentence)
		{
			index++;
			String []a=s.split("\t");
			data[index][0]=a[0];
			data[index][1]=a[1];
			data[index][2]=a[2];
			// parseDouble throws NumberFormatException if the fourth column is not a number.
			data[index][3]=Double.parseDouble(a[3]);
		}
		//结果另存到temple_9
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(main_method.path+"temple_file/temple_9.txt"),"UTF-8");
		for(String s:sentence)
		{
			fw.write(s);
			fw.write("\r\n");
		}
		fw.close();
		return data;
	}
}
