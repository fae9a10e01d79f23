/*
 * Scores each sentence with a model trained on standard/RR_pos_train.txt. The score is appended as
 * a fourth column, and the lines are written to temple_file/temple_7.txt under main_method.path.
 * The input is read twice: once to count lines for progress reporting and once to score them.
 * style selects getScentenceLnValue for "loose" and getScentence otherwise, both with a window of
 * 5.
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

public class score {
	public String main(String inputFile,String style) throws IOException
	{
		//参数style是来标识strict还是loose的
		
		String outputFile=main_method.path+"temple_file/temple_7.txt";
		String trainFile=main_method.path+"standard/RR_pos_train.txt";
		
		test model = new test();
		int window = 5;
		
		BufferedReader br0 = new BufferedReader(new InputStreamReader(new FileInputStream(main_method.path+inputFile)
				,Charset.forName("UTF-8")));
		
		String line0 = "";
		line0 = br0.readLine();
		int total=0;
		while(line0 != null)
		{
			total++;
			line0 = br0.readLine();
		}
		br0.close();
		int part=total/3;

		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(trainFile)
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(outputFile),"UTF-8");
		String line = "";
		List <String>sentence_pos =new ArrayList<String>();
		line = br.readLine();
		while(line != null)
		{
			// All training lines are held in memory and handed to the model in one call.
			sentence_pos.add(line);
			line = br.readLine();
		}
		br.close();
		model.inputDataToModel(sentence_pos); //读数据
		//文本处理过程中，LM模型里面的参数window是不变的
		int pt=0;
		
		BufferedReader br1 = new BufferedReader(new InputStreamReader(new FileInputStream(main_method.path+inputFile)
				,Charset.forName("UTF-8")));
		String line1 = "";
		line1 = br1.readLine();
		while (line1 != null)
		{
			pt++;
			if(pt==part)
			{
				//更新进度条
				PRIF_Window.numerator++;
			}
			if(pt==part*2)
			{
				//更新进度条
				PRIF_Window.numerator++;
			}
			
			String source = line1.split("\t")[0];
			String sentence = line1.split("\t")[1];
			// Each input line needs three tab-separated columns; the third is copied through
			// unchanged.
			String keywords = line1.split("\t")[2];

			double d=0;
			
			if(style.equals("loose"))
			{
				//PP测度
				d = model.getScentenceLnValue(sentence,window);
			}
			else
			{
				//SL值
				d = model.getScentence(sentence,window);
			}

			// d is written through Double.toString, e.g. 0.0 or -12.5, which turn_into_object
			// later reads back with Double.parseDouble.
			fw.write(source+"\t"+sentence+"\t"+keywords+"\t"+d);
			fw.write("\r\n");
			line1 = br1.readLine();
		}	
		br1.close();
		fw.close();
		
		return outputFile;

	}
}
