/*
 * Adds a lemma column to a one-token-per-line tagged file with Stanford CoreNLP's Morphology; the
 * constructor does all the work, streaming in line by line and writing out as it goes.
 */
package ngram;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import edu.stanford.nlp.process.Morphology;

public class biolemma {
	/**
	 * Reads "word<TAB>POS" lines and writes "word<TAB>POS<TAB>lemma" lines; the blank line after
	 * each sentence is copied as it is.
	 */
	public biolemma(String in,String out) throws IOException
	{
		Morphology morphology=new Morphology();
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(in)
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(out),"UTF-8");
		String line = br.readLine();
		while (line != null)
		{
			// Blank lines are written unchanged; any other line must hold at least a word and a
			// tag separated by a tab.
			if(!line.equals(""))
			{
				String []word=line.split("\t");
				line=line+"\t"+morphology.lemma(word[0],word[1]);
			}
			fw.write(line);
			fw.write("\r\n");
			line = br.readLine();
		}
		br.close();
		fw.close();
	}
}
