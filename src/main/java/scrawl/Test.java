package scrawl;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keyword search and download of PubMed abstracts, in pages of 10, for the command line and the
 * download window.
 */
public class Test {
	static final int PAGE=10;
	//下载窗口的排序选项对应的E-utilities排序值
	static final Map<String,String> SORT=new HashMap<String,String>();
	static {
		SORT.put("Most Recent","most+recent");
		SORT.put("Best Match","relevance");
		SORT.put("Publication Date","pub+date");
		SORT.put("First Author","author");
		SORT.put("Journal","journal");
		SORT.put("Title","title");
	}

	public int get_pubmedcount(String keyword) throws IOException
	{
		return PubmedCrawaler.search(keyword,0,0,"relevance","","",new ArrayList<String>());
	}

	public int get_pagecount(String keyword) throws IOException
	{
		return (get_pubmedcount(keyword)+PAGE-1)/PAGE;
	}

	/**
	 * Writes "PMID<TAB>abstract" lines ("null" for an article with no abstract) for pages 0 to
	 * pages-1 of the search, in the chosen order, and returns the number of lines written.
	 */
	public int download(String keyword,String file,int pages,String sortLabel,String start,String end) throws IOException
	{
		OutputStreamWriter fw=new OutputStreamWriter(new FileOutputStream(file),"UTF-8");
		int lines=0;
		for(int page=0;page<pages;page++)
		{
			List<String> ids=new ArrayList<String>();
			PubmedCrawaler.search(keyword,page*PAGE,PAGE,SORT.get(sortLabel),start,end,ids);
			for(Map.Entry<String,String> article:PubmedCrawaler.fetch(ids).entrySet())
			{
				fw.write(article.getKey()+"\t"+article.getValue());
				fw.write("\r\n");
				lines++;
			}
			// The download window interrupts a download that a newer one replaces, or whose progress
			// window is closed: stop after this page.
			if(Thread.currentThread().isInterrupted())
			{
				fw.close();
				throw new InterruptedIOException("download stopped after page "+page);
			}
			PubmedCrawaler.count++;
		}
		fw.close();
		return lines;
	}
}
