/*
 * Looks up every name through the tokens class's name map and whole-word pattern inside
 * before_window.rewrite, so only the second column changes and the output goes to temple_4.txt.
 */
package ngram;

import jar.main_method;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Window {
	//将第二列中的ncRNA名称替换为RNA_NAME，mRNA/蛋白质名称替换为PROTEIN_NAME
	public String main(String file) throws IOException
	{
		Map<String,String> names=tokens.names();
		Pattern pat=tokens.pattern(names.keySet());
		return before_window.rewrite(file,main_method.path+"temple_file/temple_4.txt",s->{
			Matcher mat=pat.matcher(s);
			StringBuffer sb=new StringBuffer();
			while(mat.find())
			{
				// Map keys are lower case, so the matched text is lowered before lookup.
				mat.appendReplacement(sb,names.get(mat.group().toLowerCase()));
			}
			mat.appendTail(sb);
			return sb.toString();
		});
	}
}
