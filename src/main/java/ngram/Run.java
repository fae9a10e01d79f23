package ngram;

import Read_PDF.read_pdf;

import com.itextpdf.text.DocumentException;

import jar.main_method;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import scrawl.PubmedCrawaler;

/**
 * Turns one kind of input into "source<TAB>sentence" lines: "1" a PubMed ID, "2" a file of
 * PubMed IDs, "3" a text file of "id<TAB>text" lines, "4" a folder of PDFs, "5" the abstracts
 * that main_method has just downloaded for a keyword.
 */
public class Run {
	String input;
	String type;

	public Run(String input,String type) {
		this.input=input;
		this.type=type;
	}

	/**
	 * Writes the sentences to out and returns out, a tab and the number of abstracts, lines or
	 * PDFs that were read (read_pdf gives one line for each PDF).
	 */
	public String download(String out) throws IOException
	{
		OutputStreamWriter fw=new OutputStreamWriter(new FileOutputStream(out),"UTF-8");
		Charset utf8=Charset.forName("UTF-8");
		int count=0;
		if(type.equals("1")||type.equals("2"))
		{
			List<String> ids=new ArrayList<String>();
			for(String id:type.equals("1")?Arrays.asList(input):Files.readAllLines(Paths.get(input),utf8))
			{
				if(!id.trim().isEmpty()) ids.add(id.trim());
			}
			for(Map.Entry<String,String> article:PubmedCrawaler.fetch(ids).entrySet())
			{
				if(article.getValue()==null) continue;
				count++;
				split(article.getKey(),article.getValue(),fw);
			}
		}
		else
		{
			String file=type.equals("5")?main_method.path+"temple_file/pubmed_abstract.txt":input;
			if(type.equals("4"))
			{
				File []pdfs=new File(input).listFiles((dir,name)->name.toLowerCase().endsWith(".pdf"));
				Arrays.sort(pdfs);
				file=main_method.path+"temple_file/pdf_text.txt";
				// read_pdf appends one "index<TAB>text" line for each PDF, so the file is emptied
				// first.
				new FileOutputStream(file).close();
				for(int i=0;i<pdfs.length;i++)
				{
					try {
						new read_pdf().main(pdfs[i].getPath(),file,main_method.path+"temple_file/pdf_temple.txt",i+1);
					} catch (DocumentException e) {
						throw new IOException(e);
					}
				}
			}
			for(String line:Files.readAllLines(Paths.get(file),utf8))
			{
				String []text=line.split("\t",-1);
				// A downloaded article without an abstract is written as "null".
				if(type.equals("5")&&text[1].equals("null")) continue;
				count++;
				split(text[0],text[1],fw);
			}
		}
		fw.close();
		return out+"\t"+count;
	}

	//用BreakIterator分句，每句一行，跳过空句
	private void split(String source,String text,OutputStreamWriter fw) throws IOException
	{
		BreakIterator it=BreakIterator.getSentenceInstance(Locale.US);
		it.setText(text);
		for(int start=it.first(),end=it.next();end!=BreakIterator.DONE;start=end,end=it.next())
		{
			String sentence=text.substring(start,end).replaceAll("\\s+"," ").trim();
			if(!sentence.isEmpty())
			{
				fw.write(source+"\t"+sentence);
				fw.write("\r\n");
			}
		}
	}
}
