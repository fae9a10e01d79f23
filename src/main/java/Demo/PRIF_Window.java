package Demo;

/**
 * Status shared with the pipeline stages: the last step's message, the progress bar's
 * numerator and denominator, and the counts of the last uploads.
 */
public class PRIF_Window {
	public static String sys_info="";
	public static int numerator=0;
	public static int denominator=0;
	public static int ncRNA_ipload=0;
	public static int mRNA_ipload=0;
	public static int sentence_upload=0;
}
