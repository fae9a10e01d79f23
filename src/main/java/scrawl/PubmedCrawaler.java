package scrawl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Client of NCBI's E-utilities: esearch for a term's count and IDs, efetch for the abstracts.
 * The base URL is the system property pubmed.url, read at each request.
 */
public class PubmedCrawaler {
	/**
	 * Pages downloaded so far; the download window's progress bar reads it.
	 */
	public static int count=0;

	/**
	 * Returns the number of articles that match; the IDs of the page that starts at retstart are
	 * added to ids. Empty dates mean no publication-date range.
	 */
	public static int search(String term,int retstart,int retmax,String sort,String mindate,String maxdate,List<String> ids) throws IOException
	{
		String query="esearch.fcgi?db=pubmed&term="+URLEncoder.encode(term,"UTF-8")
				+"&retstart="+retstart+"&retmax="+retmax+"&sort="+sort;
		if(!mindate.isEmpty()&&!maxdate.isEmpty())
		{
			query=query+"&datetype=pdat&mindate="+mindate+"&maxdate="+maxdate;
		}
		Document doc=request(query);
		NodeList id=doc.getElementsByTagName("Id");
		for(int i=0;i<id.getLength();i++)
		{
			ids.add(id.item(i).getTextContent().trim());
		}
		return Integer.parseInt(doc.getElementsByTagName("Count").item(0).getTextContent().trim());
	}

	/**
	 * Returns each fetched article's abstract by PMID, in the server's order, with null for an
	 * article that has none. IDs the server doesn't know are left out.
	 */
	public static Map<String,String> fetch(List<String> ids) throws IOException
	{
		Map<String,String> abstracts=new LinkedHashMap<String,String>();
		if(ids.isEmpty()) return abstracts;
		NodeList articles=request("efetch.fcgi?db=pubmed&id="+String.join(",",ids)+"&retmode=xml")
				.getElementsByTagName("PubmedArticle");
		for(int i=0;i<articles.getLength();i++)
		{
			Element article=(Element)articles.item(i);
			NodeList parts=article.getElementsByTagName("AbstractText");
			String text=null;
			for(int j=0;j<parts.getLength();j++)
			{
				text=(text==null?"":text+" ")+parts.item(j).getTextContent().replaceAll("\\s+"," ").trim();
			}
			// The first PMID is the article's own; later ones belong to cited articles.
			abstracts.put(article.getElementsByTagName("PMID").item(0).getTextContent().trim(),text);
		}
		return abstracts;
	}

	private static Document request(String query) throws IOException
	{
		String base=System.getProperty("pubmed.url","https://eutils.ncbi.nlm.nih.gov/entrez/eutils/");
		InputStream in=new URL(base+query).openStream();
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new IOException(e);
		} finally {
			in.close();
		}
	}
}
