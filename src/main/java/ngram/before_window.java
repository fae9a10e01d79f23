package ngram;

import jar.main_method;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class before_window {
	//第二列转为小写，并用空格把标点与单词隔开
	public String main(String file) throws IOException
	{
		String outputFile=main_method.path+"temple_file/temple_3.txt";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(main_method.path+file)
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(outputFile),"UTF-8");
		String text = br.readLine();
		while (text != null)
		{
			String []sen=text.split("\t");
			// Hyphens are not touched, so names such as "mir-21" stay whole.
			sen[1]=sen[1].toLowerCase().replaceAll("([,.;:!?])"," $1 ").replaceAll(" +"," ").trim();
			fw.write(String.join("\t",sen));
			fw.write("\r\n");
			text = br.readLine();
		}
		br.close();
		fw.close();
		return outputFile;
	}
}
