/*
 * Runs JUnit checks on name tagging, the n-gram scorer, entity filtering, sentence splitting and
 * lemmatizing. Each test writes small CRLF-separated input files and compares the lines the
 * classes write back. Before each test, setUp points the shared static main_method.path at a fresh
 * temporary folder and seeds the RNA and protein name lists under standard/. Outputs from tokens
 * are read relative to that root, while the paths from Window, final_unqiue and Run are read as
 * given.
 */
package ngram;

import static org.junit.Assert.assertEquals;

import jar.main_method;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules under the jobs: name matching, the language model, strict and loose entities, and
 * sentence splitting.
 */
public class RulesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		// The trailing slash is needed because paths are built by plain concatenation onto
		// main_method.path, as in the read of the tokens output.
		main_method.path = tmp.getRoot().getPath() + "/";
		tmp.newFolder("standard");
		tmp.newFolder("temple_file");
		// The blank line sits among the RNA names, and no empty name appears in the expected
		// output below.
		write("standard/rna_unique_prune.txt", "let-7\r\n\r\nlet-7a\r\nh19\r\n");
		write("standard/protein_unique_prune.txt", "hmga2\r\nkras\r\n");
	}

	String write(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f.getPath();
	}

	List<String> read(String path) throws Exception {
		return Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8);
	}

	@Test
	public void namesMatchWholeWordsLongestFirst() throws Exception {
		String in = write("in.txt", "s1\tLet-7a and H19-mediated loss of KRAS; let-7 again\r\n"
				+ "s2\tlet-7ab xh19 and hmga22 are no names\r\n");
		String found = new tokens().main(in);
		// Found names go into an added fourth column in the order let-7a;h19;kras;let-7, and a
		// line with no whole-word match keeps its two columns.
		assertEquals(Arrays.asList("s1\tLet-7a and H19-mediated loss of KRAS; let-7 again\tlet-7a;h19;kras;let-7",
				"s2\tlet-7ab xh19 and hmga22 are no names"), read(main_method.path + found));
		// Names are replaced only as whole words, so H19 in H19-mediated becomes RNA_NAME while
		// xh19, let-7ab and hmga22 stay; the semicolon comes out spaced.
		String replaced = new Window().main(new before_window().main(found));
		assertEquals(Arrays.asList("s1\tRNA_NAME and RNA_NAME-mediated loss of PROTEIN_NAME ; RNA_NAME again\tlet-7a;h19;kras;let-7",
				"s2\tlet-7ab xh19 and hmga22 are no names"), read(replaced));
	}

	@Test
	public void modelBacksOffToLongestSeenHistory() {
		test model = new test();
		model.inputDataToModel(Arrays.asList("<BS> a b </BS>", "<BS> a c </BS>"));
		// 8 words, 5 distinct: V = 6.
		double[] seen = {3.0 / 8, 2.0 / 8, 2.0 / 7};
		// getScentence averages the three probabilities: (0.375 + 0.25 + 0.2857) / 3 ≈ 0.3036.
		assertEquals((seen[0] + seen[1] + seen[2]) / 3, model.getScentence("<BS> a b </BS>", 2), 1e-12);
		// Despite its name, this value is the geometric mean: cbrt(0.375 × 0.25 × 0.2857) ≈
		// 0.2992.
		assertEquals(Math.cbrt(seen[0] * seen[1] * seen[2]), model.getScentenceLnValue("<BS> a b </BS>", 2), 1e-12);
		// "z" is unseen: P(z|<BS>) = 1/8, P(b|<BS> z) falls back to P(b) = 2/14, then P(</BS>|b).
		assertEquals((1.0 / 8 + 2.0 / 14 + 2.0 / 7) / 3, model.getScentence("<BS> z b </BS>", 3), 1e-12);
	}

	@Test
	public void strictZeroesSingleEntityLooseKeepsScore() throws Exception {
		// The entity column holds a repeated entity, duplicates with an empty item, and a single
		// space.
		String in = write("scored.txt", "s1\tw\ta;a\t0.5\r\ns2\tw\tb;;a;b\t0.5\r\ns3\tw\t \t0.5\r\n");
		List<String> strict = read(new final_unqiue().main(in));
		// Under strict mode, a;a collapses to one entity and its score drops to 0.0.
		assertEquals("s1\tw\ta\t0.0", strict.get(0));
		assertEquals("0.5", strict.get(1).split("\t")[3]);
		// The empty item and the repeat are dropped, leaving two entities, and the score stays.
		assertEquals(2, strict.get(1).split("\t")[2].split(";").length);
		assertEquals("s3\tw\t \t0.5", strict.get(2));
		// Loose mode also collapses a;a but keeps the score.
		assertEquals("s1\tw\ta\t0.5", read(new final_unqiue().main_loose(in)).get(0));
	}

	@Test
	public void runSplitsSentencesAndSkipsMissingAbstracts() throws Exception {
		String out = main_method.path + "temple_file/input.txt";
		String text = write("text.txt", "t1\tH19 binds let-7.  It  lowers KRAS! \r\nt2\tOne more\r\n");
		// The returned value is the output path, a tab, and the count of input records (2), not of
		// the three sentences written.
		assertEquals(out + "\t2", new Run(text, "3").download(out));
		// Sentences split after the period and the exclamation mark, runs of spaces collapse, and
		// the trailing space is trimmed.
		assertEquals(Arrays.asList("t1\tH19 binds let-7.", "t1\tIt lowers KRAS!", "t2\tOne more"), read(out));
		write("temple_file/pubmed_abstract.txt", "11\tnull\r\n12\tAn abstract.\r\n");
		// The term-based run reads the seeded pubmed_abstract.txt, and the record whose abstract
		// is the text null is skipped, so the count is 1.
		assertEquals(out + "\t1", new Run("kras", "5").download(out));
		assertEquals(Arrays.asList("12\tAn abstract."), read(out));
	}

	@Test
	public void biolemmaKeepsSentenceBreaks() throws Exception {
		String out = main_method.path + "lemmas.txt";
		new biolemma(write("tagged.txt", "Cells\tNNS\r\nbound\tVBD\r\n\r\nmice\tNNS\r\n\r\n"), out);
		// Each token gets its lemma as a third column, and blank lines marking sentence breaks
		// pass through as empty lines.
		assertEquals(Arrays.asList("Cells\tNNS\tcell", "bound\tVBD\tbind", "", "mice\tNNS\tmouse", ""), read(out));
	}
}
