/*
 * Standalone entry point that runs the stages one, tokens, before_window, Window, four and lemma
 * in order, starting from a fixed desktop file. Each stage reads the path that the previous stage
 * returned.
 */
package ngram;

import java.io.IOException;

public class flow {
	public static void main(String args[]) throws IOException
	{
		one one1=new one();
		String one_path=one1.main("C:\\Users\\demo\\Desktop\\13380_raw_sentence.txt");
		tokens tokens=new tokens();
		String token_path=tokens.main(one_path);
		before_window bt=new before_window();
		String before_path=bt.main(token_path);
		Window w=new Window();
		String window_path=w.main(before_path);
		four f=new four();
		String four_path=f.main(window_path);
		lemma l=new lemma();
		l.main(four_path);
	}
}
