/*
 * Tests PubMed retrieval against a local HTTP server launched once for the class from
 * stubs/PubmedStub.java, whose base URL goes into the pubmed.url property that PubmedCrawaler
 * reads on every request. Scoring by ID, ID list and keyword runs through main_method via Jobs;
 * the download window's paging, sorting, date range and interruption run through scrawl.Test
 * directly.
 */
package jar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import scrawl.PubmedCrawaler;

/**
 * The PubMed jobs against the stand-in server of stubs/, started on a free port.
 */
public class PubmedTest {
	static Process server;
	static String url;
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Jobs jobs;
	File out;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new ProcessBuilder(Jobs.JAVA, "stubs/PubmedStub.java", "0").start();
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		url = line.substring(line.indexOf("http://"));
		// Only this JVM sees the property; a child started with Jobs.start needs it again as a -D
		// option.
		System.setProperty("pubmed.url", url);
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void setUp() throws Exception {
		jobs = new Jobs(tmp.newFolder("runtime"));
		out = new File(tmp.getRoot(), "out.txt");
	}

	List<String> ids(File f) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) ids.add(line.split("\t")[0]);
		return ids;
	}

	@Test
	public void scoresOneId() throws Exception {
		jobs.run("-t", "i", "-i", "30000102", "-o", out.getPath());
		List<String[]> rows = Jobs.rows(out);
		// The abstract of 30000102 gives two sentences, hence two rows with that ID as source.
		assertEquals(2, rows.size());
		assertEquals("30000102", rows.get(0)[0]);
		assertEquals("MALAT1 binds directly to miR-145 and reduces its activity.", rows.get(0)[1]);
		assertEquals("positive", rows.get(0)[4]);

		// An ID the server doesn't know leaves only the header line, plus a network message.
		assertTrue(jobs.run("-t", "i", "-i", "99999", "-o", out.getPath())
				.contains("The current network may be not in good condition"));
		assertEquals(1, Files.readAllLines(out.toPath()).size());
	}

	@Test
	public void scoresIdList() throws Exception {
		jobs.run("-t", "il", "-i", "example/pmids.txt", "-o", out.getPath());
		List<String> sources = new ArrayList<String>();
		for (String[] row : Jobs.rows(out)) sources.add(row[0]);
		// 30000111 has no abstract and 12345 is unknown to the server.
		assertEquals(java.util.Arrays.asList("30000104", "30000104", "30000113", "30000113"), sources);
	}

	@Test
	public void scoresKeyword() throws Exception {
		String printed = jobs.run("-t", "k", "-i", "lncRNA", "-o", out.getPath());
		// Of 12 matches, 11 count as downloaded, and their sentences give 22 rows, from 30000112
		// first to 30000101 last.
		assertTrue(printed.contains("articles retrieved: 12\r\nsuccessfully downloaded: 11"));
		List<String[]> rows = Jobs.rows(out);
		assertEquals(22, rows.size());
		assertEquals("30000112", rows.get(0)[0]);
		assertEquals("30000101", rows.get(21)[0]);

		// Runs in a child JVM that gets the server URL through -D, and must report an unstable
		// network when nothing matches.
		String none = Jobs.output(Jobs.start(jobs.dir, "-Dpubmed.url=" + url, "jar.main_method", "-t", "k", "-i", "nothingmatches", "-o", out.getPath()));
		assertTrue(none.contains("Current network isn't stable!"));
	}

	@Test
	public void windowDownloadsRangeInOrder() throws Exception {
		scrawl.Test t = new scrawl.Test();
		// 12 matches in pages of 10: (12 + 9) / 10 = 2 pages.
		int pages = t.get_pagecount("lncRNA");
		assertEquals(2, pages);
		// count is static and grows once per finished page, so it is reset before checking that it
		// reaches 2.
		PubmedCrawaler.count = 0;
		File file = new File(tmp.getRoot(), "abstracts.txt");
		// Within the date range 8 articles remain, written in publication-date order from 30000110
		// down to 30000103.
		assertEquals(8, t.download("lncRNA", file.getPath(), pages, "Publication Date", "2014/01/01", "2020/12/31"));
		assertEquals(2, PubmedCrawaler.count);
		assertEquals(java.util.Arrays.asList("30000110", "30000109", "30000108", "30000107", "30000106", "30000105",
				"30000104", "30000103"), ids(file));
		// A second GO interrupts the running download: it stops after its page, with whole lines.
		Thread.currentThread().interrupt();
		// With the flag already set, download checks it after page 0: the 10 lines are kept, count
		// is not raised and InterruptedIOException is thrown.
		try {
			t.download("lncRNA", file.getPath(), pages, "Title", "", "");
			fail();
		} catch (InterruptedIOException e) {
			assertEquals(10, ids(file).size());
		} finally {
			// Clears the interrupt flag so it cannot leak into later tests on this thread.
			Thread.interrupted();
		}
	}

	@Test
	public void pagingSortingAndMissingAbstracts() throws Exception {
		scrawl.Test t = new scrawl.Test();
		assertEquals(12, t.get_pubmedcount("lncRNA"));
		assertEquals(1, t.get_pagecount("sponges miR-9"));
		// No match gives (0 + 9) / 10 = 0 pages.
		assertEquals(0, t.get_pagecount("nothingmatches"));
		File file = new File(tmp.getRoot(), "abstracts.txt");
		// Every page is written, and a second download starts the file anew.
		assertEquals(12, t.download("lncRNA", file.getPath(), 2, "Title", "", ""));
		assertEquals(12, t.download("lncRNA", file.getPath(), 2, "First Author", "", ""));
		List<String> byAuthor = ids(file);
		// 12, not 24: each download truncates the file before writing.
		assertEquals(12, byAuthor.size());
		assertEquals("30000101", byAuthor.get(0));
		assertEquals("30000102", byAuthor.get(11));
		assertTrue(Files.readAllLines(file.toPath()).contains("30000111\tnull"));
		t.download("lncRNA", file.getPath(), 1, "Journal", "", "");
		assertEquals("30000108", ids(file).get(0));
		t.download("lncRNA", file.getPath(), 1, "Most Recent", "", "");
		assertEquals("30000112", ids(file).get(0));
		t.download("miR-21", file.getPath(), 1, "Best Match", "", "");
		assertEquals(java.util.Arrays.asList("30000107", "30000104"), ids(file));
	}
}
