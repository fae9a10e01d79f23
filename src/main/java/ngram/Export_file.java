package ngram;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class Export_file {
	/**
	 * Writes the result table: a header line naming the FDR, then rows lines of columns
	 * tab-joined cells.
	 */
	public void export_jar(String out,int columns,int rows,Object[][] data,String fdr) throws IOException
	{
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(out),"UTF-8");
		fw.write("Source\tSentence\tEntities\tScore\tResult ("+fdr+")");
		fw.write("\r\n");
		for(int i=0;i<rows;i++)
		{
			StringBuffer line=new StringBuffer();
			for(int j=0;j<columns;j++)
			{
				if(j>0) line.append("\t");
				line.append(data[i][j]);
			}
			fw.write(line.toString());
			fw.write("\r\n");
		}
		fw.close();
	}
}
