package ngram;

import jar.main_method;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.function.UnaryOperator;

public class before_window {
	//第二列转为小写，并用空格把标点与单词隔开
	public String main(String file) throws IOException
	{
		// Hyphens are not touched, so names such as "mir-21" stay whole.
		return rewrite(main_method.path+file,main_method.path+"temple_file/temple_3.txt",
				s->s.toLowerCase().replaceAll("([,.;:!?])"," $1 ").replaceAll(" +"," ").trim());
	}

	// Copies the tab-separated lines of in to out with the second column changed; returns out.
	static String rewrite(String in,String out,UnaryOperator<String> change) throws IOException
	{
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(in)
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(out),"UTF-8");
		String text = br.readLine();
		while (text != null)
		{
			String []sen=text.split("\t");
			sen[1]=change.apply(sen[1]);
			fw.write(String.join("\t",sen));
			fw.write("\r\n");
			text = br.readLine();
		}
		br.close();
		fw.close();
		return out;
	}
}
