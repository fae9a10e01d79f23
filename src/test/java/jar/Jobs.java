package jar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A copy of the runtime folder that the build lays out in target/, and the ways a user starts the
 * program in it.
 */
public class Jobs {
	static final String CLASS_PATH = System.getProperty("java.class.path");
	static final String JAVA = System.getProperty("java.home") + "/bin/java";
	final File dir;

	Jobs(File dir) throws IOException {
		this.dir = dir;
		new File(dir, "standard").mkdir();
		new File(dir, "temple_file").mkdir();
		for (File f : new File("target/standard").listFiles()) {
			Files.copy(f.toPath(), new File(dir, "standard/" + f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/** Runs main_method.main as "java -jar DIR/rri-scorer.jar ARGS" would; returns what it printed. */
	String run(String... args) throws IOException {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream capture = new PrintStream(printed, true, "UTF-8");
		System.setOut(capture);
		System.setErr(capture);
		System.setProperty("java.class.path", dir.getPath() + "/rri-scorer.jar");
		try {
			main_method.main(args);
		} finally {
			System.setProperty("java.class.path", CLASS_PATH);
			System.setOut(out);
			System.setErr(err);
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Starts a program in its own JVM, in folder dir, with the test class path. */
	static Process start(File dir, String... args) throws IOException {
		List<String> command = new ArrayList<String>(Arrays.asList(JAVA, "-cp", CLASS_PATH));
		command.addAll(Arrays.asList(args));
		return new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
	}

	static String output(Process p) throws Exception {
		String text = new String(readAll(p), StandardCharsets.UTF_8);
		p.waitFor();
		return text;
	}

	private static byte[] readAll(Process p) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = p.getInputStream().read(buffer)) > 0;) bytes.write(buffer, 0, n);
		return bytes.toByteArray();
	}

	/** The rows of a result file, header left out, split into their five columns. */
	static List<String[]> rows(File out) throws IOException {
		List<String> lines = Files.readAllLines(out.toPath(), StandardCharsets.UTF_8);
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : lines.subList(1, lines.size())) rows.add(line.split("\t", -1));
		return rows;
	}
}
