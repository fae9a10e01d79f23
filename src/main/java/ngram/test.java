package ngram;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The n-gram language model of the positive sentences. P(w|h) = (c(h' w)+1)/(c(h')+V), where h'
 * is the longest suffix of the k-1 preceding words seen in training (down to the empty history,
 * whose count is all words) and V is the vocabulary size plus one.
 */
public class test {
	private List<String[]> training=new ArrayList<String[]>();
	private Map<String,Integer> counts=new HashMap<String,Integer>();
	private int order=0;//已统计的n-gram最高阶数
	private int total=0;//训练集的词数
	private int vocabulary=0;

	//读入训练句子，按空格分词
	public void inputDataToModel(List<String> lines)
	{
		for(String line:lines)
		{
			if(line.trim().isEmpty()) continue;
			String []words=line.trim().split(" +");
			training.add(words);
			total+=words.length;
		}
		count(1);
		vocabulary=counts.size();
	}

	//宽松模式（PP测度）：对数概率均值的指数
	public double getScentenceLnValue(String s,int k)
	{
		double []p=probabilities(s,k);
		double sum=0;
		for(double d:p) sum+=Math.log(d);
		return Math.exp(sum/p.length);
	}

	//严格模式（SL值）：概率均值
	public double getScentence(String s,int k)
	{
		double []p=probabilities(s,k);
		double sum=0;
		for(double d:p) sum+=d;
		return sum/p.length;
	}

	// One probability for each word after the first ("<BS>").
	private double[] probabilities(String s,int k)
	{
		count(k);
		String []words=s.trim().split(" +");
		double []p=new double[words.length-1];
		for(int i=1;i<words.length;i++)
		{
			for(int from=Math.max(0,i-k+1);;from++)
			{
				int c=from==i?total:counts.getOrDefault(join(words,from,i),0);
				if(c>0||from==i)
				{
					p[i-1]=(counts.getOrDefault(join(words,from,i+1),0)+1.0)/(c+vocabulary+1);
					break;
				}
			}
		}
		return p;
	}

	// Counts the training n-grams up to length n, the first time a window needs them.
	private void count(int n)
	{
		for(;order<n;order++)
		{
			for(String []words:training)
			{
				for(int i=0;i+order<words.length;i++)
				{
					counts.merge(join(words,i,i+order+1),1,Integer::sum);
				}
			}
		}
	}

	private static String join(String []words,int from,int to)
	{
		return String.join(" ",Arrays.copyOfRange(words,from,to));
	}
}
