/*
 * Part-of-speech tags the sentence column and rebuilds one line per sentence from biolemma's
 * output. Pass one tokenises each sentence with OpenNLP's SimpleTokenizer and tags it with the
 * maxent model from standard/en-pos-maxent.bin. It writes word-tag lines to temple_5_1.txt, with a
 * blank line after each sentence, and keeps the source and entity columns in memory. biolemma is
 * then called with temple_5_1.txt as input and temple_5_2.txt as output. Pass two joins the third
 * column of each line into a lowercased sentence wrapped in <BS> and </BS>, writes temple_6.txt
 * and returns its relative path.
 */
package ngram;

import jar.main_method;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import opennlp.tools.postag.POSModel;
import opennlp.tools.postag.POSTaggerME;
import opennlp.tools.tokenize.SimpleTokenizer;

public class lemma {
	public String main(String file) throws IOException
	{
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(main_method.path+file)
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(main_method.path+"temple_file/temple_5_1.txt"),"UTF-8");
		
		File posModeFile = new File(main_method.path+"standard/en-pos-maxent.bin");
		//加载词性标注模型
        FileInputStream posModeStream = new FileInputStream(posModeFile);
        POSModel model = new POSModel(posModeStream);
        posModeStream.close();
        POSTaggerME tagger = new POSTaggerME(model);
        //使用maxent模型
        String line ="";
        List <String> sentence_info =new ArrayList<String>();
        while ((line = br.readLine()) != null)
        {
        	String s=line.split("\t")[1];
        	sentence_info.add(line.split("\t")[0]+"\t"+line.split("\t")[2]);
        	// SimpleTokenizer would split a placeholder at its underscore, so the underscore is
        	// removed before tokenising and restored in pass two.
        	s=s.replace("RNA_NAME","RNANAME");
        	s=s.replace("PROTEIN_NAME","PROTEINNAME");
	        //对句子分词
        	String[] words = SimpleTokenizer.INSTANCE.tokenize(s);
			//词性标注
			String[] result = tagger.tag(words);

	        for (int i = 0; i < words.length; i++)
	        {
	            // tagger.tag returns one tag per token, so words and result share indices.
	            fw.write(words[i]+"\t"+result[i]);
	            fw.write("\r\n");
	        }
	        // The blank line marks the end of a sentence, and pass two relies on it to group the
	        // lemmas.
	        fw.write("\r\n");
        }
        fw.close();

        br.close();
        new biolemma(main_method.path+"temple_file/temple_5_1.txt",main_method.path+"temple_file/temple_5_2.txt");
        //文件已经被转化为lemma
        //以下文件主要负责将lemma后的文件再处理一遍
        BufferedReader br1 = new BufferedReader(new InputStreamReader(new FileInputStream(main_method.path+"temple_file/temple_5_2.txt")
				,Charset.forName("UTF-8")));
		OutputStreamWriter fw1 = new OutputStreamWriter(new FileOutputStream(main_method.path+"temple_file/temple_6.txt"),"UTF-8");
        line ="";
        String ally ="";
        int index=-1;
        while ((line = br1.readLine()) != null)
        {
	        // Each blank line ends a sentence. index counts the blank lines and picks the saved
	        // source and entity columns, so sentence order must match between the passes; blank
	        // lines beyond the saved count are skipped.
	        if(line.equals(""))
	        {
	        	index++;
	        	String info="";
	        	try {
					info=sentence_info.get(index);
				} catch (Exception e) {
					continue;
				}
	        	// Lowercasing runs first, so only the lowercase replacements can match. Lemmas
	        	// "RNANAME" and "bind" give " rnaname bind", which becomes "<BS> RNA_NAME bind
	        	// </BS>" between the source and entity columns.
	        	ally=ally.toLowerCase();
	        	ally=ally.replace("RNANAME", "RNA_NAME");
	        	ally=ally.replace("rnaname", "RNA_NAME");
	        	ally=ally.replace("PROTEINNAME", "PROTEIN_NAME");
	        	ally=ally.replace("proteinname", "PROTEIN_NAME");
	        	ally=info.split("\t")[0]+"\t"+"<BS>"+ally+" "+"</BS>"+"\t"+info.split("\t")[1];
	        	fw1.write(ally);
	            fw1.write("\r\n");
	        	ally="";
	        	continue;
	        }
	        // A line with fewer than three columns throws, is ignored and adds nothing to the
	        // sentence.
	        try {
	        	ally=ally+" "+line.split("\t")[2];
	        } catch (Exception e) {
			}
        }
        br1.close();
		fw1.close();
		
	    return "temple_file/temple_6.txt";
	}
}
