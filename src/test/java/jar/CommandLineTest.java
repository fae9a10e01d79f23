/*
 * Drives the program end to end as a user would: most tests call main_method.main in-process
 * through Jobs.run with command-line flags and read the five-column result back through Jobs.rows.
 * Runs that end the JVM, and the ngram.flow pipeline, start a separate JVM in the runtime folder
 * instead. Every test gets its own TemporaryFolder and a fresh copy of the standard lists, so
 * uploads from one test are not seen by the next. Files under example/ are resolved against the
 * test's working directory.
 */
package jar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

public class CommandLineTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Jobs jobs;
	File out;

	@Before
	public void setUp() throws Exception {
		// The runtime folder holds copies of target/standard and an empty temple_file, which the
		// stages write into.
		jobs = new Jobs(tmp.newFolder("runtime"));
		out = new File(tmp.getRoot(), "out.txt");
	}

	File write(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/**
	 * Scores one sentence under source x, overwriting one.txt and out.txt on each call, and
	 * returns the first result row.
	 */
	String[] scoreOne(String sentence) throws Exception {
		jobs.run("-t", "t", "-i", write("one.txt", "x\t" + sentence + "\n").getPath(), "-o", out.getPath());
		return Jobs.rows(out).get(0);
	}

	@Test
	public void scoresTextFile() throws Exception {
		jobs.run("-t", "t", "-i", "example/sentences.txt", "-o", out.getPath());
		assertEquals("Source\tSentence\tEntities\tScore\tResult (with FDR of 0.05)",
				Files.readAllLines(out.toPath()).get(0));
		List<String[]> rows = Jobs.rows(out);
		// The sample file gives seven rows, and the Entities cell puts a ';' after each name
		// found.
		assertEquals(7, rows.size());
		assertEquals("s1", rows.get(0)[0]);
		assertEquals("PTEN;miR-21;MALAT1;", rows.get(0)[2]);
		assertEquals("positive", rows.get(0)[4]);
		assertEquals("Cells were cultured in DMEM supplemented with 10% fetal bovine serum.", rows.get(5)[1]);
		assertEquals("negative", rows.get(5)[4]);
		// The brackets are taken out of the sentence before it is scored.
		assertEquals("miR-155 directly targets the 3' UTR of SOCS1 mRNA and represses its translation.", rows.get(2)[1]);
	}

	@Test
	public void optionsFilterAndThreshold() throws Exception {
		// With -s no and -e no only the three positive rows are kept, and each Entities cell holds
		// a single space instead of names.
		jobs.run("-t", "t", "-i", "example/sentences.txt", "-o", out.getPath(), "-s", "no", "-e", "no");
		List<String[]> positives = Jobs.rows(out);
		assertEquals(3, positives.size());
		for (String[] row : positives) {
			assertEquals("positive", row[4]);
			assertEquals(" ", row[2]);
		}
		// Strict: a sentence with a single distinct entity scores 0.
		jobs.run("-t", "t", "-i", "example/sentences.txt", "-o", out.getPath(), "-f", "yes");
		List<String[]> strict = Jobs.rows(out);
		assertEquals("0.0", strict.get(3)[3]);
		assertEquals("0.0", strict.get(4)[3]);
		assertTrue(Double.parseDouble(strict.get(6)[3]) > 0);
		// -p takes a percentage: 15 shows as 0.15 in the header, and at that level row 4 is
		// reported positive.
		jobs.run("-t", "t", "-i", "example/sentences.txt", "-o", out.getPath(), "-p", "15");
		assertEquals("Result (with FDR of 0.15)", Files.readAllLines(out.toPath()).get(0).split("\t")[4]);
		assertEquals("positive", Jobs.rows(out).get(4)[4]);
	}

	@Test
	public void scoresPdfFolder() throws Exception {
		File folder = tmp.newFolder("pdfs");
		// The files are made in the order b, a, but Run sorts the folder listing, so a.pdf gets
		// source 1 and b.pdf source 2.
		for (String name : new String[] {"b", "a"}) {
			Document doc = new Document();
			PdfWriter.getInstance(doc, new FileOutputStream(new File(folder, name + ".pdf")));
			doc.open();
			doc.add(new Paragraph("Paper " + name));
			doc.add(new Paragraph("H19 acts as a sponge for let-7. Cells were grown in medium."));
			doc.add(new Paragraph("REFERENCES"));
			doc.add(new Paragraph("Left out of the text."));
			doc.close();
		}
		jobs.run("-t", "p", "-i", folder.getPath(), "-o", out.getPath());
		List<String[]> rows = Jobs.rows(out);
		// Two rows per PDF: the text after REFERENCES does not appear, and "Paper a" has no full
		// stop, so it joins the next sentence in row 0.
		assertEquals(4, rows.size());
		assertEquals("1", rows.get(0)[0]);
		assertEquals("Paper a H19 acts as a sponge for let-7.", rows.get(0)[1]);
		assertEquals("H19;let-7;", rows.get(0)[2]);
		assertEquals("2", rows.get(3)[0]);
		assertEquals("Cells were grown in medium.", rows.get(3)[1]);
	}

	@Test
	public void uploadsNamesAndSentences() throws Exception {
		String sentence = "HULC binds miR-372 and lowers MET in liver cells.";
		// Before the uploads no name in the sentence is known, so the Entities cell is empty,
		// unlike the single space of -e no.
		assertEquals("", scoreOne(sentence)[2]);
		assertTrue(jobs.run("-u", "ncRNA", "-i", "example/ncrna.txt").contains("add 2 ncRNA names succeeded"));
		assertTrue(jobs.run("-u", "mRNA", "-i", "example/mrna.txt").contains("add 2 mRNA names succeeded"));
		assertEquals("HULC;miR-372;MET;", scoreOne(sentence)[2]);

		String similar = "Quite unusual words describe how MEG3 shelters miR-21 from degradation.";
		double before = Double.parseDouble(scoreOne(similar)[3]);
		File upload = write("pos.txt", "p1\tQuite unusual words describe how H19 shelters let-7 from degradation.\n");
		assertTrue(jobs.run("-u", "sentence", "-i", upload.getPath()).contains("Add 1 positive sentence succeeded"));
		// The uploaded positive sentence shares most of its words with similar, so the score of
		// similar must rise.
		assertTrue(Double.parseDouble(scoreOne(similar)[3]) > before);
	}

	@Test
	public void rejectsBadInput() throws Exception {
		File notTwoColumns = write("bad.txt", "just one column\n");
		assertTrue(jobs.run("-t", "t", "-i", "missing.txt", "-o", out.getPath()).contains("The input file was not found..."));
		assertTrue(jobs.run("-t", "t", "-i", notTwoColumns.getPath(), "-o", out.getPath()).contains("Wrong input format..."));
		// A .csv output path is refused with a message, as are a missing input file and a line
		// without a tab.
		assertTrue(jobs.run("-t", "t", "-i", "example/sentences.txt", "-o", tmp.getRoot() + "/out.csv")
				.contains("The output file is not in text format..."));
		assertTrue(jobs.run("-u", "sentence", "-i", notTwoColumns.getPath()).contains("Wrong input format..."));
		// These end in System.exit, so they run in their own JVM.
		assertTrue(Jobs.output(Jobs.start(jobs.dir, "jar.main_method", "-h", "help")).contains("Command line options"));
		assertTrue(Jobs.output(Jobs.start(jobs.dir, "jar.main_method", "-t", "t"))
				.contains("Please choose the input you want with '-i'"));
		assertTrue(Jobs.output(Jobs.start(jobs.dir, "jar.main_method", "-t", "x", "-i", "a.txt", "-o", "b.txt"))
				.contains("Please choose the input format you want with '-t'"));
		// A missing -i, or an FDR outside 0 to 15, ends the run with its message and no crash.
		Process noInput = Jobs.start(jobs.dir, "jar.main_method", "-t", "i", "-o", "b.txt");
		assertTrue(Jobs.output(noInput).contains("Please choose the input you want with '-i'"));
		assertEquals(0, noInput.exitValue());
		// The child's working directory is jobs.dir, so the input is given as an absolute path,
		// and b.txt is looked for there.
		Process badFdr = Jobs.start(jobs.dir, "jar.main_method", "-t", "t", "-i",
				new File("example/sentences.txt").getAbsolutePath(), "-o", "b.txt", "-p", "20");
		assertTrue(Jobs.output(badFdr).contains("The fdr setting is out of range..."));
		assertEquals(0, badFdr.exitValue());
		assertFalse(new File(jobs.dir, "b.txt").exists());
	}

	@Test
	public void flowWritesEveryStage() throws Exception {
		// The target name is a Windows-style path; where a backslash is not a path separator, it
		// names one file directly inside jobs.dir, the flow's working directory.
		Files.copy(new File("example/sentences.txt").toPath(),
				new File(jobs.dir, "C:\\Users\\demo\\Desktop\\13380_raw_sentence.txt").toPath());
		Process flow = Jobs.start(jobs.dir, "ngram.flow");
		Jobs.output(flow);
		assertEquals(0, flow.exitValue());
		// Each of the six temple files keeps one line per input sentence, seven in all, and
		// temple_6 holds the lower-cased, masked text after a <BS> start marker.
		for (String stage : new String[] {"1", "2", "3", "4", "5", "6"}) {
			assertEquals(7, Files.readAllLines(new File(jobs.dir, "temple_file/temple_" + stage + ".txt").toPath()).size());
		}
		assertTrue(Files.readAllLines(new File(jobs.dir, "temple_file/temple_6.txt").toPath()).get(0)
				.startsWith("s1\t<BS> RNA_NAME act as a sponge for RNA_NAME"));
	}
}
