// Stand-in for NCBI's E-utilities server (esearch.fcgi and efetch.fcgi, db=pubmed), for runs and
// tests on machines without network. It serves the made-up records of stubs/pubmed_records.tsv
// (PMID, publication date, first author, journal, title, abstract), read from the working
// directory. Run it from the project root: java stubs/PubmedStub.java PORT (0 picks a free port).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PubmedStub {
	static List<String[]> records = new ArrayList<String[]>();

	public static void main(String[] args) throws IOException {
		for (String line : Files.readAllLines(Paths.get("stubs/pubmed_records.tsv"), StandardCharsets.UTF_8)) {
			if (!line.isEmpty()) records.add(line.split("\t", -1));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/esearch.fcgi", ex -> answer(ex, search(query(ex))));
		server.createContext("/efetch.fcgi", ex -> answer(ex, fetch(query(ex))));
		server.start();
		System.out.println("PubMed stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	static Map<String, String> query(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		return q;
	}

	// The words of a title and abstract, or of a search term, in lower case.
	static List<String> words(String text) {
		List<String> words = new ArrayList<String>();
		for (String w : text.toLowerCase().split("[^\\p{L}\\p{N}-]+")) {
			if (!w.isEmpty()) words.add(w);
		}
		return words;
	}

	static String search(Map<String, String> q) {
		List<String> term = words(q.getOrDefault("term", ""));
		boolean ranged = "pdat".equals(q.get("datetype")) && q.containsKey("mindate") && q.containsKey("maxdate");
		List<String[]> found = new ArrayList<String[]>();
		Map<String[], Integer> hits = new HashMap<String[], Integer>();
		for (String[] r : records) {
			List<String> text = words(r[4] + " " + r[5]);
			// Matching here needs only every lower-cased term word to appear in the title or
			// abstract, whereas real esearch parses Boolean operators and field tags and searches
			// all indexed fields.
			if (term.isEmpty() || !text.containsAll(term)) continue;
			if (ranged && (r[1].compareTo(q.get("mindate")) < 0 || r[1].compareTo(q.get("maxdate")) > 0)) continue;
			int n = 0;
			for (String w : text) if (term.contains(w)) n++;
			hits.put(r, n);
			found.add(r);
		}
		Comparator<String[]> newest = Comparator.comparing((String[] r) -> Long.parseLong(r[0])).reversed();
		Map<String, Comparator<String[]>> orders = new HashMap<String, Comparator<String[]>>();
		orders.put("most recent", newest);
		// Relevance here counts term-word occurrences, with the newest records first on ties,
		// unlike PubMed's own Best Match ranking.
		orders.put("relevance", Comparator.comparing((String[] r) -> -hits.get(r)).thenComparing(newest));
		orders.put("pub date", Comparator.comparing((String[] r) -> r[1]).reversed().thenComparing(newest));
		orders.put("author", Comparator.comparing((String[] r) -> r[2]).thenComparing(newest));
		orders.put("journal", Comparator.comparing((String[] r) -> r[3]).thenComparing(newest));
		orders.put("title", Comparator.comparing((String[] r) -> r[4]).thenComparing(newest));
		found.sort(orders.getOrDefault(q.getOrDefault("sort", "relevance"), orders.get("relevance")));
		int start = Integer.parseInt(q.getOrDefault("retstart", "0"));
		int max = Integer.parseInt(q.getOrDefault("retmax", "20"));
		StringBuilder xml = new StringBuilder("<eSearchResult><Count>" + found.size() + "</Count><RetMax>" + max
				+ "</RetMax><RetStart>" + start + "</RetStart><IdList>");
		for (int i = start; i < Math.min(found.size(), start + max); i++) {
			xml.append("<Id>").append(found.get(i)[0]).append("</Id>");
		}
		return xml.append("</IdList></eSearchResult>").toString();
	}

	static String fetch(Map<String, String> q) {
		// The retmode and rettype parameters are ignored, so this stub always answers in XML,
		// whereas real efetch returns text formats when asked.
		List<String> ids = Arrays.asList(q.getOrDefault("id", "").split(","));
		StringBuilder xml = new StringBuilder("<PubmedArticleSet>");
		for (String id : ids) {
			for (String[] r : records) {
				if (!r[0].equals(id.trim())) continue;
				xml.append("<PubmedArticle><MedlineCitation><PMID>").append(r[0]).append("</PMID><Article><Journal><Title>")
						.append(escape(r[3])).append("</Title></Journal><ArticleTitle>").append(escape(r[4]))
						.append("</ArticleTitle>");
				if (!r[5].isEmpty()) {
					xml.append("<Abstract><AbstractText>").append(escape(r[5])).append("</AbstractText></Abstract>");
				}
				xml.append("<AuthorList><Author><LastName>").append(escape(r[2]))
						.append("</LastName></Author></AuthorList></Article></MedlineCitation></PubmedArticle>");
			}
		}
		return xml.append("</PubmedArticleSet>").toString();
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static void answer(HttpExchange ex, String body) throws IOException {
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
