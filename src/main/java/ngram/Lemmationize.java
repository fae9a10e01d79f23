package ngram;

import java.io.IOException;

public class Lemmationize {

	public Lemmationize() {
	}

	/**
	 * Runs lemma on the file and discards the path it returns.
	 */
	public void main(String file) throws IOException {
		new lemma().main(file);
	}
}
