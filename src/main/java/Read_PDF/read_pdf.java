/*
 * Turns one PDF into one line of a tab-separated corpus file. getPdfFileText joins the plain text
 * of every page. main writes that text to a scratch file and rereads it by line, keeping the first
 * line plus the lines before a closing section heading. It then collapses whitespace and appends
 * the result after the caller's index.
 */
package Read_PDF;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.SimpleTextExtractionStrategy;
import com.itextpdf.text.pdf.parser.TextExtractionStrategy;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class read_pdf {
	public read_pdf(){}
	
	public void main(String input_file_path,String output_file_path,String temple_file_path,int index) throws DocumentException, IOException{
			String text=getPdfFileText(input_file_path);
			OutputStreamWriter out=new OutputStreamWriter(new FileOutputStream(temple_file_path),"UTF-8");
			out.write(text);
			out.close();
			
			BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(temple_file_path),Charset.forName("UTF-8")));
			// The output is opened for appending, so each call adds one record instead of replacing
			// the file.
			OutputStreamWriter outWriter=new OutputStreamWriter(new FileOutputStream(output_file_path,true),"UTF-8");
			
			String readline="";
			//读取第一行，即文章题目
			StringBuffer sb=new StringBuffer();
			readline=br.readLine();
			sb.append(readline==null?"":readline);
			//读取其余各行，遇到以下章节标题即停止
			while((readline=br.readLine())!=null){
				
				// Matching is exact, case-sensitive and on the whole line, and the heading itself
				// is dropped. Example: the lines "Title", "Intro  text", "REFERENCES" with index 5
				// append "5", a tab, then "Title Intro text".
				if(readline.equals("Abbreviations")) break;
				if(readline.equals("Authors’ contributions")) break;
				if(readline.equals("CONFLICTS OF INTEREST")) break;
				if(readline.equals("FUNDING")) break;
				if(readline.equals("REFERENCES")) break;
				
				sb.append(" "+readline);
			}
			br.close();
			//将连续空白合并为单个空格
			
			String back=sb.toString().replaceAll("\\s+"," ");
			//存储word document
			outWriter.write(String.valueOf(index)+"\t"+back);
			outWriter.write("\r\n");	
			outWriter.close();
		
		
	}
	
	
	
	public static String getPdfFileText(String fileName) throws IOException {
	    PdfReader reader = new PdfReader(fileName);
	    PdfReaderContentParser parser = new PdfReaderContentParser(reader);
	    StringBuffer buff = new StringBuffer();
	    TextExtractionStrategy strategy;
	    // iText numbers pages from 1, so the bound is inclusive; page texts are joined with
	    // nothing between them.
	    for (int i = 1; i <= reader.getNumberOfPages(); i++) {
	        strategy = parser.processContent(i, new SimpleTextExtractionStrategy());
	        buff.append(strategy.getResultantText());
	    }
	    reader.close();
	    return buff.toString();
	}
}
