/*
 * Parses the command line and runs one of two jobs: scoring sentences against a threshold chosen
 * by FDR index, or adding a user file to one of three stores. In scoring mode, -t decides how Run
 * obtains the text: a single ID, an ID list file, a text file, a PDF folder, or a keyword search
 * that goes through Test first. get_score_flow then scores the sentences loosely or strictly
 * depending on -f, and each row is marked positive when its score is strictly above the table
 * threshold. Export_file writes the rows. In upload mode, -u picks Add_rr_pos,
 * Add_noconding_entity or Add_mRNA_entity once the input file passes the isfile and isformat
 * checks. The static path, set first in main, prefixes every temporary file name.
 */
package jar;

import jargs.gnu.CmdLineParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ngram.Add_mRNA_entity;
import ngram.Add_noconding_entity;
import ngram.Add_rr_pos;
import ngram.Export_file;
import ngram.Run;
import ngram.get_score_flow;

import scrawl.Test;

/**
 * Holds the entry point and a few public static values. All work happens in one pass through main,
 * which ends after an export, after an error message, or through System.exit.
 */
public class main_method {
	/**
	 * Starts at 1. main only reads it, to choose between singular and plural wording in the
	 * sentence-upload message, and nothing in this class assigns it.
	 */
	public static int sentence_upload = 1;//上传的阳性句子数量
	/**
	 * Read only in the ncRNA upload success message in main; nothing in this class assigns it.
	 */
	public static int ncRNA_ipload = 1;//上传的非编码端数量
	/**
	 * Read only in the mRNA upload success message in main; nothing in this class assigns it.
	 */
	public static int mRNA_ipload = 1;//上传的编码端数量
	/**
	 * Either the directory part of the class path with a trailing slash, or the empty string. main
	 * sets it before anything else, and the temple_file names for input.txt and
	 * pubmed_abstract.txt are built on it.
	 */
	public static String path = "";
	/**
	 * Writes the help text to standard error. It is called for -h, for a parse failure, for a
	 * missing -i or -o, for an unknown -t value and for an unknown -u value, and each call is
	 * followed by a return or an exit.
	 */
	private static void printUsage() {
	    System.err.println(
"\r\n" + 
"RIscoper: a tool for RNA-RNA interaction extraction from literatures\r\n" +
"RIscoper Command line options:\r\n" + 
"\r\n" + 
"***RIscoper for scoring sentence***\r\n" + 
"[-i,--input]\t\t\tThe input file name.\r\n" + 
"[-o,--output]\t\t\tThe output file name.\r\n" + 
"[-t,--type]\t\t\tThe type of input.Possible values are:\r\n" + 
"\t\t\t\t\"t\"\"text\" or\r\n" + 
"\t\t\t\t\"p\"\"pdf\" or\r\n" + 
"\t\t\t\t\"i\"\"id\" or\r\n" + 
"\t\t\t\t\"il\"\"idlistt\" or\r\n" + 
"\t\t\t\t\"k\"\"keyword\".\r\n" + 
"[-f,--filter]\t\t\tIt's a option for filtering out sentences without RNA name. Only the sentence containing at least one RNA names can access to sentence scoring process. See user guide for details.Possible values are: \"yes\" or \"no\"(the default).The former denotes filter out sentences with RNA name.The later denotes filter out sentences with RNA name.\r\n" + 
"[-p,--fdr]\t\t\tFDR is estimated by the negative RRI corpus. See user guide for details. Possible values are: integer which is between 1 and 15.\r\n" + 
"[-e,--entity]\t\t\tPossible values are: \"yes\"(the default) or \"no\".If the parameter is \"yes\",the result in output file will contains entities which are identified from sentences of input file.And if \"no\",they won't be present in result.\r\n" + 
"[-s,--sentence]\t\t\tPossible values are: \"yes\"(the default) or \"no\".If the parameter is \"yes\",the result in output file will contains all the sentences from the input file.And if \"no\",just the sentences with threshold greater than a number(offered by [-p,--fdr]).\r\n" + 
"\r\n" + 
"***RIscoper for uploading***\r\n" + 
"[-i,--input]\t\t\tThe input file name.\r\n" + 
"[-u,--upload]\t\t\tChoose a certain type of upload.Possible values are:\"sentence\"(update the database of positive sentences) or \"ncRNA\"(update the database of ncRNA entities) or \"mRNA\"(update the database of mRNA entities).\r\n" + 
"\r\n" 
			);
	  }
	 /**
	  * Runs in a fixed order: resolve path, parse the options, handle -h, then branch on whether
	  * -u was given. Every System.exit call here passes 0, error cases included. The declared
	  * IOException can come from the BufferedReader in the keyword branch.
	  */
	 public static void main(String args[]) throws IOException {
		  // Example: a class path of /opt/tool/RIscoper.jar keeps everything up to the last slash
		  // and gives /opt/tool/.
		  path = System.getProperty("java.class.path");
		  // With no slash in the class path, path stays empty, so the temporary file names resolve
		  // against the working directory.
		  if(path.contains("/")){
			  path = path.substring(0, path.lastIndexOf("/"))+"/";
		  }else{
			  path = "";
			  // Prints the empty path, which shows as a blank line on the console.
			  System.out.println(path);
		  }
		  // Every option, -h included, is declared as a string option, so each must be followed by
		  // a value on the command line.
		  CmdLineParser parser = new CmdLineParser();
		  CmdLineParser.Option input = parser.addStringOption('i', "input");
		  CmdLineParser.Option output = parser.addStringOption('o', "output");
		  CmdLineParser.Option type = parser.addStringOption('t', "type");
		  CmdLineParser.Option filter = parser.addStringOption('f', "filter");
		  CmdLineParser.Option fdr = parser.addStringOption('p',"fdr");
		  CmdLineParser.Option entity = parser.addStringOption('e', "entity");
		  CmdLineParser.Option sentence = parser.addStringOption('s', "sentence");
		  CmdLineParser.Option upload = parser.addStringOption('u', "upload");


		  // The help check below expects this option to carry the value h or help.
		  CmdLineParser.Option help = parser.addStringOption('h', "help");
		  // An unknown option or a malformed value raises OptionException. The message and the
		  // usage text are printed, and main returns before anything runs.
		  try {
		  parser.parse(args);
		  } catch (CmdLineParser.OptionException e) {
		  System.err.println(e.getMessage());
		  printUsage();
		  return;
		  }


		  // getOptionValue gives null for any option that was not supplied. The code below reads
		  // null as "use the default", and for -u it reads null as "scoring mode".
		  String input_path = (String) parser.getOptionValue(input);
		  String output_path = (String) parser.getOptionValue(output);
		  String type_method = (String) parser.getOptionValue(type);
		  String filter_type = (String) parser.getOptionValue(filter);
		  String fdr_type = (String) parser.getOptionValue(fdr);
		  String entity_type = (String) parser.getOptionValue(entity);
		  String sentence_type = (String) parser.getOptionValue(sentence);
		  String up_load_type = (String) parser.getOptionValue(upload);


		  String help_type = (String) parser.getOptionValue(help);
		  // When -h is absent, help_type is null and the equals call throws. The empty catch
		  // absorbs that, which is what lets main go on to the real work. A value of h or help
		  // prints usage and exits; any other value prints a hint and exits.
		  try {
		  if (help_type.equals("h") || help_type.equals("help")) {
		  printUsage();
		  System.exit(0);
		  }
          else{
            // Only reached when help_type is not h or help. Since the null case never gets here,
            // this test is always true on this path.
            if(help_type != null){
            	System.err.println("Please input \"help\" as the parameter of ('h', \"help\")");
            	System.exit(0);
            }
          }
		  } catch (Exception e) {
		      
		  }
		  // With no -u the program scores sentences; any -u value, valid or not, goes to the
		  // upload branch at the end.
		  if(up_load_type == null){
			  //计算的主体
				String able_input_file="";//运行之前要先初始化
				double[] bi_threshold = new double[16];//各FDR水平（下标0~15）对应的得分过滤阈值
				double[] bi_threshold_EFM = new double[16];//EFM 各FDR水平（下标0~15）对应的得分过滤阈值
				// Index 0 holds 0, so at FDR index 0 every row with a score above 0 counts as
				// positive. Values fall as the index rises, so a higher index admits more
				// sentences: index 5 uses 0.010477606 and index 15 uses 0.005142984.
				bi_threshold[0] = 0;
				bi_threshold[1] = 0.024470455;
				bi_threshold[2] = 0.017967535;
				bi_threshold[3] = 0.014092244;
				bi_threshold[4] = 0.011822121;
				bi_threshold[5] = 0.010477606;
				bi_threshold[6] = 0.009344366;
				bi_threshold[7] = 0.008477083;
				bi_threshold[8] = 0.007791465;
				bi_threshold[9] = 0.007267707;
				bi_threshold[10] = 0.006858048;
				bi_threshold[11] = 0.006416466;
				bi_threshold[12] = 0.006045457;
				bi_threshold[13] = 0.00570098;
				bi_threshold[14] = 0.005401676;
				bi_threshold[15] = 0.005142984;
				// Used instead of bi_threshold when -f yes selects strict scoring. Each entry from
				// 1 to 15 is below the matching bi_threshold entry; for example, index 5 is
				// 0.009671059 against 0.010477606.
				bi_threshold_EFM[0] = 0;
				bi_threshold_EFM[1] = 0.024028292;
				bi_threshold_EFM[2] = 0.017006161;
				bi_threshold_EFM[3] = 0.013076108;
				bi_threshold_EFM[4] = 0.011135859;
				bi_threshold_EFM[5] = 0.009671059;
				bi_threshold_EFM[6] = 0.008457253;
				bi_threshold_EFM[7] = 0.007668493;
				bi_threshold_EFM[8] = 0.006958502;
				bi_threshold_EFM[9] = 0.006377427;
				bi_threshold_EFM[10] = 0.005873664;
				bi_threshold_EFM[11] = 0.005369408;
				bi_threshold_EFM[12] = 0.00501487;
				bi_threshold_EFM[13] = 0.004643328;
				bi_threshold_EFM[14] = 0.004286406;
				bi_threshold_EFM[15] = 0.003986376;
				// Each accepted -f value sets 5, so without -p the index is 5. That gives a
				// threshold of 0.010477606 for loose scoring and 0.009671059 for strict. An
				// unrecognised -f prints a warning but does not stop the program.
				int default_fdr=0;
				// filter_type is rewritten to no_filter or yes_filter. Later code only ever tests
				// for no_filter, so any other value takes the strict route with the EFM table.
				if(filter_type == null){
					filter_type = "no_filter";
					default_fdr = 5;
				}
				else if(filter_type.equals("no")){
					filter_type = "no_filter";
					default_fdr = 5;
				}
				else if(filter_type.equals("yes")){
					filter_type = "yes_filter";
					default_fdr = 5;
				}
				else{
					System.err.println("The filter setting is 'yes' or 'no'...");
				}
				// Without -p the FDR index is the default from the filter step. Valid indices are
				// 0 to 15, matching the two threshold tables; any other value ends the program.
				if(fdr_type == null){
					fdr_type = String.valueOf(default_fdr);
				}
				else if(!fdr_type.matches("[0-9]{1,2}") || Integer.valueOf(fdr_type)>15){
					System.err.println("The fdr setting is out of range...");
					System.exit(0);
				}
				// Same yes/no mapping for -e, with yes_entity when the option is absent. The
				// export steps compare with yes_entity exactly, so any unrecognised value has its
				// entity column blanked.
				if(entity_type == null){
					entity_type = "yes_entity";
				}
				else if(entity_type.equals("no")){
					entity_type = "no_entity";
				}
				else if(entity_type.equals("yes")){
					entity_type = "yes_entity";
				}
				else{
					System.err.println("The entity setting is 'yes' or 'no'...");
				}
				// Same mapping for -s. Later branches test sentence_type.contains("no") to choose
				// the positives-only export, so no_sentence selects it and yes_sentence does not.
				if(sentence_type == null){
					sentence_type = "yes_sentence";
				}
				else if(sentence_type.equals("no")){
					sentence_type = "no_sentence";
				}
				else if(sentence_type.equals("yes")){
					sentence_type = "yes_sentence";
				}
				else{
					System.err.println("The sentence setting is 'yes' or 'no'...");
				}
				// The two maps serve as sets of accepted -t values: the first for local files or
				// folders, the second for inputs that need a download or a search. Only
				// containsKey is ever used, so the stored value 1 carries no meaning.
				HashMap<String,String> type_local_hash = new HashMap<String,String>();
				HashMap<String,String> type_online_hash = new HashMap<String,String>();
			type_local_hash.put("t", "1");
			type_local_hash.put("text", "1");
			type_local_hash.put("p", "1");
			type_local_hash.put("pdf", "1");
			type_online_hash.put("i", "1");
			type_online_hash.put("id", "1");
			type_online_hash.put("il", "1");
			type_online_hash.put("idlist", "1");
			type_online_hash.put("k", "1");
			type_online_hash.put("keyword", "1");
			// Start of the timing reported at the end of each branch. The cost is whole seconds by
			// integer division, so 2999 ms reports 2s.
			long begintime = System.currentTimeMillis();
			// Scoring stops here when -i or -o is missing.
			if(input_path == null || output_path == null){
			System.err.println("Please choose the input you want with '-i', \"--input\"...\r\n"
							+ "Please choose the output you want with '-o', \"--output\"...");
				printUsage();
				System.exit(0);
			}
			else if(!type_local_hash.containsKey(type_method)){
				if(type_online_hash.containsKey(type_method)){
					// Single ID mode. Here input_path is the ID itself, not a file name.
					if(type_method.equals("i") || type_method.equals("id")){
            	        // Digits only, with at least one required, so an empty string or an ID
            	        // with spaces prints the PMID message.
            	        String reg="^[0-9]+$";
						if(input_path.matches(reg)){
						// Both output checks must pass before any download starts; each failure
						// prints its own message and main then ends without an exit call.
						if(new isfile().exisoutfile(output_path)){
							if(new isfile().existext(output_path))//输出文件是否为文本格式
							{
								
								// Mode 1 tells Run how to treat input_path. The other branches
								// pass 2 for an ID list, 3 for text, 4 for PDF and 5 for keyword.
								Run run = new Run(input_path, "1");
								// download returns two tab-separated fields. The first is passed
								// on as the scoring input, and the second is a count.
								able_input_file = run.download(path+"temple_file/input.txt");
								 // Field 1 must be read before the next line replaces
								 // able_input_file with field 0; swapping the two lines would lose
								 // the count.
								 String down_num = able_input_file.split("\t")[1];
								 able_input_file = able_input_file.split("\t")[0];
                                                                     // In this branch a count of 0 only prints a warning
                                                                     // and scoring goes ahead, unlike the ID list branch,
                                                                     // which exits.
                                                                     if(down_num.equals("0")){
                                                                         System.out.println("The current network may be not in good condition");
                                                                       }
								 // Step 2 only echoes the settings; nothing printed here feeds
								 // back into scoring.
								 System.out.println("\r\nStep 2"+"\r\n---Set Parameters-------------");
								 String en = "";
								 // Uses contains("yes") for the label, while the export steps use
								 // equals("yes_entity").
								 if(entity_type.contains("yes")){
									 en = "Entity";
								 }
								 else{
									 en = "No Entity";
								 }
								 if(filter_type.equals("no_filter")){
									 System.out.println("The RNA entity filter is:   No"+"\r\n"+"Presentation of Entity:  "+en+"\r\n");
								 	
								 }
								 else{
									 System.out.println("The RNA entity filter is:   Yes"+"\r\n"+"Presentation of Entity:  "+en+"\r\n");
								 }
								 // The pattern #.0000 drops the leading zero, hence the literal 0
								 // in front: 0.010477606 prints as 0.0105. The FDR line prints the
								 // index times 0.01 as a double.
								 DecimalFormat df=new DecimalFormat("#.0000"); 
								 if(filter_type.equals("no_filter")){
									 System.out.println("Threshold score:  0"+df.format(bi_threshold[Integer.valueOf(fdr_type)])+"\r\n"+"FDR:  "+Integer.valueOf(fdr_type)*0.01);
									 }
								 else{
									 System.out.println("Threshold score:  0"+df.format(bi_threshold_EFM[Integer.valueOf(fdr_type)])+"\r\n"+"FDR:  "+Integer.valueOf(fdr_type)*0.01);
								 }
		
								 if(sentence_type.equals("no_sentence")){
									 System.out.println("Presentation of sentence :  Only Positive Sentences"+"\r\n"+"Next...\r\n");
								 }
								 else{
									 System.out.println("Presentation of sentence :  All Sentences"+"\r\n"+"Next...\r\n");
								 }
								 System.out.println("Step 3"+"\r\n---Run RIscoper-----------------\r\n"+"Computation of document..."+"\r\n");
								// Takes the input from download, the FDR index and sentence_type.
								// start gets "loose" without the filter and "strict" with it, and
								// turn_into_object is called only after start.
								get_score_flow score = new get_score_flow(able_input_file,Integer.valueOf(fdr_type),sentence_type);
								if(filter_type.equals("no_filter")){
									score.start("loose");
								}
								else{
									score.start("strict");
								}
								Export_file export = new Export_file();
								// Each row is read at four columns: index 3 is the score, parsed
								// through toString and Double.parseDouble, and index 2 is the
								// entity text that -e no blanks.
								Object[][] data = score.turn_into_object();
								// Positives-only export. Only rows whose score is strictly above
								// the threshold are kept, and main returns right after writing
								// them. Example at index 5 without the filter: a score of 0.0105
								// is kept, but a score equal to 0.010477606 is not.
								if(sentence_type.contains("no")){
									List<String> sentence_pos = new ArrayList<String>();
									int row=data.length;
									double thres_judge = 0;
									// Threshold table chosen the same way as for the Step 2
									// printout, so the printed value and the value applied agree.
									if(filter_type.equals("no_filter")){
										thres_judge = bi_threshold[Integer.valueOf(fdr_type)];
									}
									else{
										thres_judge = bi_threshold_EFM[Integer.valueOf(fdr_type)];
									}
									// Builds the label for export_jar from the raw -p text: 5
									// gives "with FDR of 0.05" and 12 gives "with FDR of 0.12".
									String ad_fdr = "";
									if(Integer.valueOf(fdr_type)<10){
										ad_fdr = "0.0"+fdr_type;
									}
									else{
										ad_fdr = "0."+fdr_type;
									}
									ad_fdr = "with FDR of "+ad_fdr;
									for(int i = 0;i<row;i++){
										if(Double.parseDouble(data[i][3].toString())>thres_judge){
											// Rows are joined with tabs here and split again
											// below, so the five fields come back as strings and
											// the score is parsed back into a Double.
											sentence_pos.add(data[i][0]+"\t"+data[i][1]+"\t"+data[i][2]+"\t"+data[i][3]+"\t"+"positive");
										}
									}
									// Sized to the kept rows, so with no positives the export
									// receives an empty array and a count of 0.
									Object[][] data_up = new Object[sentence_pos.size()][5];
									for(int i = 0;i<sentence_pos.size();i++){
										String[] a = sentence_pos.get(i).split("\t");
										data_up[i][0] = a[0];
										data_up[i][1] = a[1];
										// The entity choice is applied at copy time here, whereas
										// the all-sentence path blanks data in place.
										if(entity_type.equals("yes_entity")){
											data_up[i][2] = a[2];
										}
										else{
											data_up[i][2] = " ";
										}
										data_up[i][3] = Double.parseDouble(a[3]);
										data_up[i][4] = a[4];
									}
									// Arguments are the output path, the column count 5, the row
									// count, the rows and the FDR label.
									export.export_jar(output_path, 5,sentence_pos.size(), data_up,ad_fdr);
									long endtime = System.currentTimeMillis();
									long cost = (endtime - begintime)/1000;
									System.out.println("Computation cost:"+cost+"s"+"\r\n"+"The project is completed"+"\r\n"+"\r\n");
									return;//结束程序
								}
								 // All-sentence export from here on. When -e is not yes, the
								 // entity column is blanked in data itself, before the rows are
								 // copied.
								 if(!entity_type.equals("yes_entity")){
									 int length = data.length;
									 for(int i = 0;i<length;i++){
										 data[i][2] = " ";
									 }
								 }//执行选择结果是否保留实体
								 //设置导出数据
								 //构造阈值
								 String ad_fdr = "";
								 if(Integer.valueOf(fdr_type)<10){
									 ad_fdr = "0.0"+fdr_type;
								 }
								 else{
									 ad_fdr = "0."+fdr_type;
								 }
								 ad_fdr = "with FDR of "+ad_fdr;
								 // Same threshold choice as the positives-only path, looked up
								 // again because that path's variables went out of scope.
								 double thres_judge = 0;
								 if(filter_type.equals("no_filter")){
										thres_judge = bi_threshold[Integer.valueOf(fdr_type)];
									}
									else{
										thres_judge = bi_threshold_EFM[Integer.valueOf(fdr_type)];
									}
								 // One output row per scored row. The fifth column is positive
								 // when the score is strictly greater than the threshold and
								 // negative otherwise, so a score equal to the threshold is
								 // negative.
								 Object[][] data_up = new Object[data.length][5];
								 for(int i = 0;i<data.length;i++){
									 if(Double.parseDouble(data[i][3].toString())>thres_judge){
										    data_up[i][0] = data[i][0];
											data_up[i][1] = data[i][1];
											data_up[i][2] = data[i][2];
											data_up[i][3] = data[i][3];
											data_up[i][4] = "positive";//给句子标记positive
									 }
									 else{
										    data_up[i][0] = data[i][0];
											data_up[i][1] = data[i][1];
											data_up[i][2] = data[i][2];
											data_up[i][3] = data[i][3];
											data_up[i][4] = "negative";
									 }//turn into Object[][]
								 }
								 // The row count here is data.length, so every scored sentence is
								 // written, labelled either way.
								 export.export_jar(output_path, 5, data.length, data_up,ad_fdr);
								 long endtime = System.currentTimeMillis();
									long cost = (endtime - begintime)/1000;
									System.out.println("Computation cost:"+cost+"s"+"\r\n"+"The project is completed"+"\r\n"+"\r\n");
									return;//结束程序
							}
							else{
							// After this message, control falls to the end of main, which returns
							// normally without calling exit.
							System.err.println("The output file is not in text format...");}
							
							
						}
						else{
						// Printed when exisoutfile rejects the output path; no download has
						// happened yet.
						System.err.println("The output file can't be established...");}
            	        }
						else{System.err.println("PMID is incorrect...");}
					}//i or id
				else if (type_method.equals("il") || type_method.equals("idlist")) {
					if(new isfile().exisfile(input_path)){
						if(new isfile().existext(input_path)){
							if(new isformat().judge_idlist(input_path)){
								if(new isfile().exisoutfile(output_path)){
									if(new isfile().existext(output_path))//输出文件是否为文本格式
									{
										// Mode 2 for Run. The same download result layout applies:
										// the scoring input first, then a count.
										Run run = new Run(input_path, "2");
										 able_input_file = run.download(path+"temple_file/input.txt");
										 String down_num = able_input_file.split("\t")[1];
										 // Unlike the single ID branch, a count of 0 exits here
										 // before any scoring.
										 if(down_num.equals("0")){
											 System.out.println("The current network may be not in good condition");
											 System.exit(0);
										 }
										 System.out.println("\r\nStep 2"+"\r\n---Set Parameters-------------");
										 String en = "";
									if(entity_type.contains("yes")){
										 en = "Entity";
									 }
									 else{
										 en = "No Entity";
									 }
								 if(filter_type.equals("no_filter")){
									 System.out.println("The RNA entity filter is:   No"+"\r\n"+"Presentation of Entity:  "+en+"\r\n");
								 	
								 }
								 else{
									 System.out.println("The RNA entity filter is:   Yes"+"\r\n"+"Presentation of Entity:  "+en+"\r\n");
								 }
								 DecimalFormat df=new DecimalFormat("#.0000"); 
								 if(filter_type.equals("no_filter")){
									 System.out.println("Threshold score:  0"+df.format(bi_threshold[Integer.valueOf(fdr_type)])+"\r\n"+"FDR:  "+Integer.valueOf(fdr_type)*0.01);
								 }
								 else{
									 System.out.println("Threshold score:  0"+df.format(bi_threshold_EFM[Integer.valueOf(fdr_type)])+"\r\n"+"FDR:  "+Integer.valueOf(fdr_type)*0.01);
								 }
		
								 if(sentence_type.equals("no_sentence")){
									 System.out.println("Presentation of sentence :  Only Positive Sentences"+"\r\n"+"Next...\r\n");
								 }
								 else{
									 System.out.println("Presentation of sentence :  All Sentences"+"\r\n"+"Next...\r\n");
								 }
								 System.out.println("Step 3"+"\r\n---Run RIscoper-----------------\r\n"+"Computation of document..."+"\r\n");
										 // Only field 0 of the download result is passed on, split
										 // here rather than stored beforehand.
										 get_score_flow score = new get_score_flow(able_input_file.split("\t")[0],Integer.valueOf(fdr_type),sentence_type);
										 if(filter_type.equals("no_filter")){
												score.start("loose");
											}
											else{
												score.start("strict");
											}
										Export_file export = new Export_file();
										Object[][] data = score.turn_into_object();
										// Same positives-only export as in the single ID branch,
										// with the same strict comparison and early return.
										if(sentence_type.contains("no")){
											List<String> sentence_pos = new ArrayList<String>();
											int row=data.length;
											double thres_judge = 0;
											if(filter_type.equals("no_filter")){
												thres_judge = bi_threshold[Integer.valueOf(fdr_type)];
											}
											else{
												thres_judge = bi_threshold_EFM[Integer.valueOf(fdr_type)];
											}
											String ad_fdr = "";
											if(Integer.valueOf(fdr_type)<10){
												ad_fdr = "0.0"+fdr_type;
											}
											else{
												ad_fdr = "0."+fdr_type;
											}
											ad_fdr = "with FDR of "+ad_fdr;
											for(int i = 0;i<row;i++){
												if(Double.parseDouble(data[i][3].toString())>thres_judge){
													sentence_pos.add(data[i][0]+"\t"+data[i][1]+"\t"+data[i][2]+"\t"+data[i][3]+"\t"+"positive");
												}
											}
											Object[][] data_up = new Object[sentence_pos.size()][5];
											for(int i = 0;i<sentence_pos.size();i++){
												String[] a = sentence_pos.get(i).split("\t");
												data_up[i][0] = a[0];
												data_up[i][1] = a[1];
												if(entity_type.equals("yes_entity")){
													data_up[i][2] = a[2];
												}
												else{
													data_up[i][2] = " ";
												}
												data_up[i][3] = Double.parseDouble(a[3]);
												data_up[i][4] = a[4];
											}
											export.export_jar(output_path, 5,sentence_pos.size(), data_up,ad_fdr);
												long endtime = System.currentTimeMillis();
												long cost = (endtime - begintime)/1000;
												System.out.println("Computation cost:"+cost+"s"+"\r\n"+"The project is completed"+"\r\n"+"\r\n");
												return;//结束程序
										}
										 // Same all-sentence export as in the single ID branch:
										 // entity blanking, threshold choice, then positive or
										 // negative labels for every row.
										 if(!entity_type.equals("yes_entity")){
											 int length = data.length;
											 for(int i = 0;i<length;i++){
												 data[i][2] = " ";
											 }
										 }//执行选择结果是否保留实体
										 //设置导出数据
										 //构造阈值
										 String ad_fdr = "";
										 if(Integer.valueOf(fdr_type)<10){
											 ad_fdr = "0.0"+fdr_type;
										 }
										 else{
											 ad_fdr = "0."+fdr_type;
										 }
										 ad_fdr = "with FDR of "+ad_fdr;
										 double thres_judge = 0;
										 if(filter_type.equals("no_filter")){
												thres_judge = bi_threshold[Integer.valueOf(fdr_type)];
											}
											else{
												thres_judge = bi_threshold_EFM[Integer.valueOf(fdr_type)];
											}
										 Object[][] data_up = new Object[data.length][5];
										 for(int i = 0;i<data.length;i++){
											 if(Double.parseDouble(data[i][3].toString())>thres_judge){
												    data_up[i][0] = data[i][0];
													data_up[i][1] = data[i][1];
													data_up[i][2] = data[i][2];
													data_up[i][3] = data[i][3];
													data_up[i][4] = "positive";//给句子标记positive
											 }
											 else{
												    data_up[i][0] = data[i][0];
													data_up[i][1] = data[i][1];
													data_up[i][2] = data[i][2];
													data_up[i][3] = data[i][3];
													data_up[i][4] = "negative";
											 }//turn into Object[][]
										 }
										 // Writes every row with its label and the FDR text,
										 // exactly as the single ID branch does.
										 export.export_jar(output_path, 5, data.length, data_up,ad_fdr);
										 long endtime = System.currentTimeMillis();
											long cost = (endtime - begintime)/1000;
											System.out.println("Computation cost:"+cost+"s"+"\r\n"+"The project is completed"+"\r\n"+"\r\n");
											return;//结束程序
									}
									else{
									System.err.println("The output file is not in text format...");}
									
									
								}
								else{
								System.err.println("The output file can't be established...");}
								
							
							}
							else{
								// Printed when isformat().judge_idlist rejects the file; the
								// output file is not checked in that case.
								System.err.println("Wrong input format...");
							}
						}
						else{
							System.err.println("The input file is not in text format...");
						}
					}
					else{
						System.err.println("The input file was not found...");
					}
				}
				else if(type_method.equals("k") || type_method.equals("keyword")){
						if(new isfile().exisoutfile(output_path)){
							if(new isfile().existext(output_path))//输出文件是否为文本格式
							{
							//上线相关内容-------------------
							String down_path = path+"temple_file/pubmed_abstract.txt";
							String abstract_download = input_path;
							System.out.println("Step 1"+"\r\n"+"---Input Data---------------------"+"\r\n"+"Keyword: "+input_path+"\r\n"+"\r\n"+"Connect to NCBI..."+"\r\n");
							// Sort order passed to Test.download along with the page count and two
							// empty strings.
							String sort_key = "Most Recent";
							Test t = new Test();
							int page = t.get_pagecount(abstract_download);//共有多少页
							// A page count of 0 is taken as a network failure and exits before the
							// hit count is requested.
							if(page == 0){
								System.err.println("Current network isn't stable!");
								System.exit(0);
							}
							// A total of 0 also exits; the total is shown later as the number of
							// articles retrieved.
							int total_number = t.get_pubmedcount(abstract_download);
							if(total_number == 0){
								System.err.println("Current network isn't stable!");
								System.exit(0);
							}
							int sum = 0;
							// A download exception is printed and leaves sum at 0, which the next
							// check turns into an exit.
							try {
								//下载pubmed文档
								sum = t.download(abstract_download,down_path,page,sort_key,"","");
							} catch (Exception e2) {
								e2.printStackTrace();
							}
							if(sum == 0){
								System.err.println("Current network isn't stable!");
								System.exit(0);
							}
							//统计下载成功的条目数
							BufferedReader supervise_download = new BufferedReader(new FileReader(new File(down_path)));
							String supervise_download_file = "";
							int succeeded_count = 0;
							// Lines that do not contain the text null count as successes. For
							// example, 10 lines with 2 containing null give 8, and a count of 0
							// exits.
							while((supervise_download_file = supervise_download.readLine())!=null){
								if(supervise_download_file.contains("null")==false){
									succeeded_count++;
								}
							}
							supervise_download.close();
							if(succeeded_count >0){
								System.out.println("\r\nThe step--input data completed ... \r\n"+"articles retrieved: "+total_number+"\r\n"+"successfully downloaded: "+succeeded_count+"\r\n"+"Next..."+"\r\n");
							}
							else {
								System.out.println("Current network isn't stable!"+"  "+sum+"document downloaded ");
								System.out.println("down document of pubmed failed");
								System.exit(0);
							}
								// Mode 5 receives the keyword again. Only field 0 of its result is
								// used, and the count field is not checked in this branch.
								Run run = new Run(input_path, "5");
								able_input_file = run.download(path+"temple_file/input.txt");
								 able_input_file = able_input_file.split("\t")[0];
								 System.out.println("\r\nStep 2"+"\r\n---Set Parameters-------------");
								 String en = "";
								 if(entity_type.contains("yes")){
									 en = "Entity";
								 }
								 else{
									 en = "No Entity";
								 }
								 if(filter_type.equals("no_filter")){
									 System.out.println("The RNA entity filter is:   No"+"\r\n"+"Presentation of Entity:  "+en+"\r\n");
								 	
								 }
								 else{
									 System.out.println("The RNA entity filter is:   Yes"+"\r\n"+"Presentation of Entity:  "+en+"\r\n");
								 }
								 DecimalFormat df=new DecimalFormat("#.0000"); 
								 if(filter_type.equals("no_filter")){
									 System.out.println("Threshold score:  0"+df.format(bi_threshold[Integer.valueOf(fdr_type)])+"\r\n"+"FDR:  "+Integer.valueOf(fdr_type)*0.01);
								 }
								 else{
									 System.out.println("Threshold score:  0"+df.format(bi_threshold_EFM[Integer.valueOf(fdr_type)])+"\r\n"+"FDR:  "+Integer.valueOf(fdr_type)*0.01);
								 }
		
								 if(sentence_type.equals("no_sentence")){
									 System.out.println("Presentation of sentence :  Only Positive Sentences"+"\r\n"+"Next...\r\n");
								 }
								 else{
									 System.out.println("Presentation of sentence :  All Sentences"+"\r\n"+"Next...\r\n");
								 }
								 System.out.println("Step 3"+"\r\n---Run RIscoper-----------------\r\n"+"Computation of document..."+"\r\n");
								 // Scoring and export repeat the steps of the single ID branch
								 // unchanged from here.
								 get_score_flow score = new get_score_flow(able_input_file.split("\t")[0],Integer.valueOf(fdr_type),sentence_type);
										 if(filter_type.equals("no_filter")){
												score.start("loose");
											}
											else{
												score.start("strict");
											}
										Export_file export = new Export_file();
										Object[][] data = score.turn_into_object();
										if(sentence_type.contains("no")){
											List<String> sentence_pos = new ArrayList<String>();
											int row=data.length;
											double thres_judge = 0;
											if(filter_type.equals("no_filter")){
												thres_judge = bi_threshold[Integer.valueOf(fdr_type)];
											}
											else{
												thres_judge = bi_threshold_EFM[Integer.valueOf(fdr_type)];
											}
											String ad_fdr = "";
											if(Integer.valueOf(fdr_type)<10){
												ad_fdr = "0.0"+fdr_type;
											}
											else{
												ad_fdr = "0."+fdr_type;
											}
											ad_fdr = "with FDR of "+ad_fdr;
											for(int i = 0;i<row;i++){
												if(Double.parseDouble(data[i][3].toString())>thres_judge){
													sentence_pos.add(data[i][0]+"\t"+data[i][1]+"\t"+data[i][2]+"\t"+data[i][3]+"\t"+"positive");
												}
											}
											Object[][] data_up = new Object[sentence_pos.size()][5];
											for(int i = 0;i<sentence_pos.size();i++){
												String[] a = sentence_pos.get(i).split("\t");
												data_up[i][0] = a[0];
												data_up[i][1] = a[1];
												if(entity_type.equals("yes_entity")){
													data_up[i][2] = a[2];
												}
												else{
													data_up[i][2] = " ";
												}
												data_up[i][3] = Double.parseDouble(a[3]);
												data_up[i][4] = a[4];
											}
											export.export_jar(output_path, 5,sentence_pos.size(), data_up,ad_fdr);
											long endtime = System.currentTimeMillis();
											long cost = (endtime - begintime)/1000;
											System.out.println("Computation cost:"+cost+"s"+"\r\n"+"The project is completed"+"\r\n"+"\r\n");
											return;//结束程序
										}
										 if(!entity_type.equals("yes_entity")){
											 int length = data.length;
											 for(int i = 0;i<length;i++){
												 data[i][2] = " ";
											 }
										 }//执行选择结果是否保留实体
										 //设置导出数据
										 //构造阈值
										 String ad_fdr = "";
										 if(Integer.valueOf(fdr_type)<10){
											 ad_fdr = "0.0"+fdr_type;
										 }
										 else{
											 ad_fdr = "0."+fdr_type;
										 }
										 ad_fdr = "with FDR of "+ad_fdr;
										 double thres_judge = 0;
										 if(filter_type.equals("no_filter")){
												thres_judge = bi_threshold[Integer.valueOf(fdr_type)];
											}
											else{
												thres_judge = bi_threshold_EFM[Integer.valueOf(fdr_type)];
											}
										 Object[][] data_up = new Object[data.length][5];
										 for(int i = 0;i<data.length;i++){
											 if(Double.parseDouble(data[i][3].toString())>thres_judge){
												    data_up[i][0] = data[i][0];
													data_up[i][1] = data[i][1];
													data_up[i][2] = data[i][2];
													data_up[i][3] = data[i][3];
													data_up[i][4] = "positive";//给句子标记positive
											 }
											 else{
												    data_up[i][0] = data[i][0];
													data_up[i][1] = data[i][1];
													data_up[i][2] = data[i][2];
													data_up[i][3] = data[i][3];
													data_up[i][4] = "negative";
											 }//turn into Object[][]
										 }
										 // Writes every scored row labelled positive or negative,
										 // then the timing is printed and main returns.
										 export.export_jar(output_path, 5, data.length, data_up,ad_fdr);
										 long endtime = System.currentTimeMillis();
											long cost = (endtime - begintime)/1000;
											System.out.println("Computation cost:"+cost+"s"+"\r\n"+"The project is completed"+"\r\n"+"\r\n");
											return;//结束程序		
							}
							else{
							System.err.println("The output file is not in text format...");}
							}
						else{
						System.err.println("The output file can't be established...");}}
					}
				else{//type 不正确的时候
					// Message for a -t value in neither map, including a missing -t. Usage follows
					// and the program exits.
					System.err.println("Please choose the input format you want with '-t', \"--type\"..."
							+ "Please input " + "\t\t\t\t\"t\"\"text\" or\r\n" + 
							"\t\t\t\t\"p\"\"pdf\" or\r\n" + 
							"\t\t\t\t\"i\"\"id\" or\r\n" + 
							"\t\t\t\t\"il\"\"idlistt\" or\r\n" + 
							"\t\t\t\t\"k\"\"keyword\".\r\n"+"as the parameter of ('t', \"type\")");
					printUsage();
					System.exit(0);}
			}
			else{
				// Text mode. The input file must exist, be text and pass isformat().judge before
				// the output checks; Run then uses mode 3.
				if(type_method.equals("t") || type_method.equals("text")){
					if(new isfile().exisfile(input_path)){
						if(new isfile().existext(input_path)){
							if(new isformat().judge(input_path)){
						if(new isfile().exisoutfile(output_path)){
							if(new isfile().existext(output_path))//输出文件是否为文本格式
							{
								
								Run run = new Run(input_path, "3");
								able_input_file = run.download(path+"temple_file/input.txt");
								 // Keeps only field 0 of the download result; the count field is
								 // ignored for local text.
								 able_input_file = able_input_file.split("\t")[0];
								 System.out.println("\r\nStep 2"+"\r\n---Set Parameters-------------");
								 String en = "";
								 if(entity_type.contains("yes")){
									 en = "Entity";
								 }
								 else{
									 en = "No Entity";
								 }
								 if(filter_type.equals("no_filter")){
									 System.out.println("The RNA entity filter is:   No"+"\r\n"+"Presentation of Entity:  "+en+"\r\n");
								 	
								 }
								 else{
									 System.out.println("The RNA entity filter is:   Yes"+"\r\n"+"Presentation of Entity:  "+en+"\r\n");
								 }
								 DecimalFormat df=new DecimalFormat("#.0000"); 
								 if(filter_type.equals("no_filter")){
									 System.out.println("Threshold score:  0"+df.format(bi_threshold[Integer.valueOf(fdr_type)])+"\r\n"+"FDR:  "+Integer.valueOf(fdr_type)*0.01);
									 }
								 else{
									 System.out.println("Threshold score:  0"+df.format(bi_threshold_EFM[Integer.valueOf(fdr_type)])+"\r\n"+"FDR:  "+Integer.valueOf(fdr_type)*0.01);
								 }
								 if(sentence_type.equals("no_sentence")){
									 System.out.println("Presentation of sentence :  Only Positive Sentences"+"\r\n"+"Next...\r\n");
								 }
								 else{
									 System.out.println("Presentation of sentence :  All Sentences"+"\r\n"+"Next...\r\n");
								 }
								 System.out.println("Step 3"+"\r\n---Run RIscoper-----------------\r\n"+"Computation of document..."+"\r\n");

								// Same scoring and export as the single ID branch, choosing loose
								// or strict from the filter setting.
								get_score_flow score = new get_score_flow(able_input_file,Integer.valueOf(fdr_type),sentence_type);
								if(filter_type.equals("no_filter")){
									score.start("loose");
								}
								else{
									score.start("strict");
								}
								Export_file export = new Export_file();
								Object[][] data = score.turn_into_object();
								if(sentence_type.contains("no")){
									List<String> sentence_pos = new ArrayList<String>();
									int row=data.length;
									double thres_judge = 0;
									if(filter_type.equals("no_filter")){
										thres_judge = bi_threshold[Integer.valueOf(fdr_type)];
									}
									else{
										thres_judge = bi_threshold_EFM[Integer.valueOf(fdr_type)];
									}
									String ad_fdr = "";
									if(Integer.valueOf(fdr_type)<10){
										ad_fdr = "0.0"+fdr_type;
									}
									else{
										ad_fdr = "0."+fdr_type;
									}
									ad_fdr = "with FDR of "+ad_fdr;
									for(int i = 0;i<row;i++){
										if(Double.parseDouble(data[i][3].toString())>thres_judge){
											sentence_pos.add(data[i][0]+"\t"+data[i][1]+"\t"+data[i][2]+"\t"+data[i][3]+"\t"+"positive");
										}
									}
									Object[][] data_up = new Object[sentence_pos.size()][5];
									for(int i = 0;i<sentence_pos.size();i++){
										String[] a = sentence_pos.get(i).split("\t");
										data_up[i][0] = a[0];
										data_up[i][1] = a[1];
										if(entity_type.equals("yes_entity")){
											data_up[i][2] = a[2];
										}
										else{
											data_up[i][2] = " ";
										}
										data_up[i][3] = Double.parseDouble(a[3]);
										data_up[i][4] = a[4];
									}
									export.export_jar(output_path, 5,sentence_pos.size(), data_up,ad_fdr);
									long endtime = System.currentTimeMillis();
									long cost = (endtime - begintime)/1000;
									System.out.println("Computation cost:"+cost+"s"+"\r\n"+"The project is completed"+"\r\n"+"\r\n");
									return;//结束程序
								}
								 if(!entity_type.equals("yes_entity")){
									 int length = data.length;
									 for(int i = 0;i<length;i++){
										 data[i][2] = " ";
									 }
								 }//执行选择结果是否保留实体
								 //设置导出数据
								 //构造阈值
								 String ad_fdr = "";
								 if(Integer.valueOf(fdr_type)<10){
									 ad_fdr = "0.0"+fdr_type;
								 }
								 else{
									 ad_fdr = "0."+fdr_type;
								 }
								 ad_fdr = "with FDR of "+ad_fdr;
								 double thres_judge = 0;
								 if(filter_type.equals("no_filter")){
										thres_judge = bi_threshold[Integer.valueOf(fdr_type)];
									}
									else{
										thres_judge = bi_threshold_EFM[Integer.valueOf(fdr_type)];
									}
								 Object[][] data_up = new Object[data.length][5];
								 for(int i = 0;i<data.length;i++){
									 if(Double.parseDouble(data[i][3].toString())>thres_judge){
										    data_up[i][0] = data[i][0];
											data_up[i][1] = data[i][1];
											data_up[i][2] = data[i][2];
											data_up[i][3] = data[i][3];
											data_up[i][4] = "positive";//给句子标记positive
									 }
									 else{
										    data_up[i][0] = data[i][0];
											data_up[i][1] = data[i][1];
											data_up[i][2] = data[i][2];
											data_up[i][3] = data[i][3];
											data_up[i][4] = "negative";
									 }//turn into Object[][]
								 }
								 // Writes all rows with labels; the positives-only case returned
								 // earlier.
								 export.export_jar(output_path, 5, data.length, data_up,ad_fdr);
								 long endtime = System.currentTimeMillis();
									long cost = (endtime - begintime)/1000;
									System.out.println("Computation cost:"+cost+"s"+"\r\n"+"The project is completed"+"\r\n"+"\r\n");
									return;//结束程序
							}
							else{
							System.err.println("The output file is not in text format...");}
							
							
						}
						else{
						System.err.println("The output file can't be established...");}
							}
							else{
								// Printed when isformat().judge rejects the input; upload mode
								// applies the same check.
								System.err.println("Wrong input format...");
							}
							}
							else{
								System.err.println("The input file is not in text format...");
							}
					}
					else{
						System.err.println("The input file was not found...");
					}
		}
				else if(type_method.equals("p") || type_method.equals("pdf")){
					if(new isfile().exisfolder(input_path)){
						if(new isfile().exispdf(input_path)){
							if(new isfile().exisoutfile(output_path)){
								if(new isfile().existext(output_path))//输出文件是否为文本格式
								{
									
									// Mode 4 for Run, with the folder path as input.
									Run run = new Run(input_path, "4");
									able_input_file = run.download(path+"temple_file/input.txt");
									 able_input_file = able_input_file.split("\t")[0];
									 System.out.println("\r\nStep 2"+"\r\n---Set Parameters-------------");
									 String en = "";
									 if(entity_type.contains("yes")){
										 en = "Entity";
									 }
									 else{
										 en = "No Entity";
									 }
									 if(filter_type.equals("no_filter")){
										 System.out.println("The RNA entity filter is:   No"+"\r\n"+"Presentation of Entity:  "+en+"\r\n");
									 	
									 }
									 else{
										 System.out.println("The RNA entity filter is:   Yes"+"\r\n"+"Presentation of Entity:  "+en+"\r\n");
									 }
									 DecimalFormat df=new DecimalFormat("#.0000"); 
									 if(filter_type.equals("no_filter")){
										 System.out.println("Threshold score:  0"+df.format(bi_threshold[Integer.valueOf(fdr_type)])+"\r\n"+"FDR:  "+Integer.valueOf(fdr_type)*0.01);
								 		}
									 else{
										 System.out.println("Threshold score:  0"+df.format(bi_threshold_EFM[Integer.valueOf(fdr_type)])+"\r\n"+"FDR:  "+Integer.valueOf(fdr_type)*0.01);
								 		}
			
									 if(sentence_type.equals("no_sentence")){
										 System.out.println("Presentation of sentence :  Only Positive Sentences"+"\r\n"+"Next...\r\n");
								 		}
									 else{
										 System.out.println("Presentation of sentence :  All Sentences"+"\r\n"+"Next...\r\n");
								 		}
									 System.out.println("Step 3"+"\r\n---Run RIscoper-----------------\r\n"+"Computation of document..."+"\r\n");
									    // Same scoring and export as the single ID branch.
									    get_score_flow score = new get_score_flow(able_input_file,Integer.valueOf(fdr_type),sentence_type);
										if(filter_type.equals("no_filter")){
								 			score.start("loose");
								 		}
										else{
								 			score.start("strict");
								 		}
										Export_file export = new Export_file();
										Object[][] data = score.turn_into_object();
									 if(sentence_type.contains("no")){
											List<String> sentence_pos = new ArrayList<String>();
											int row=data.length;
											double thres_judge = 0;
											if(filter_type.equals("no_filter")){
												thres_judge = bi_threshold[Integer.valueOf(fdr_type)];
											}
											else{
												thres_judge = bi_threshold_EFM[Integer.valueOf(fdr_type)];
											}
											String ad_fdr = "";
											if(Integer.valueOf(fdr_type)<10){
												ad_fdr = "0.0"+fdr_type;
											}
											else{
												ad_fdr = "0."+fdr_type;
											}
											ad_fdr = "with FDR of "+ad_fdr;
											for(int i = 0;i<row;i++){
												if(Double.parseDouble(data[i][3].toString())>thres_judge){
													sentence_pos.add(data[i][0]+"\t"+data[i][1]+"\t"+data[i][2]+"\t"+data[i][3]+"\t"+"positive");
												}
											}
											Object[][] data_up = new Object[sentence_pos.size()][5];
											for(int i = 0;i<sentence_pos.size();i++){
												String[] a = sentence_pos.get(i).split("\t");
												data_up[i][0] = a[0];
												data_up[i][1] = a[1];
												if(entity_type.equals("yes_entity")){
													data_up[i][2] = a[2];
												}
												else{
													data_up[i][2] = " ";
												}
												data_up[i][3] = Double.parseDouble(a[3]);
												data_up[i][4] = a[4];
											}
											export.export_jar(output_path, 5,sentence_pos.size(), data_up,ad_fdr);
											long endtime = System.currentTimeMillis();
											long cost = (endtime - begintime)/1000;
											System.out.println("Computation cost:"+cost+"s"+"\r\n"+"The project is completed"+"\r\n"+"\r\n");
											return;//结束程序
										}
										 if(!entity_type.equals("yes_entity")){
											 int length = data.length;
											 for(int i = 0;i<length;i++){
												 data[i][2] = " ";
											 }
										 }//执行选择结果是否保留实体
										 //设置导出数据
										 //构造阈值
										 String ad_fdr = "";
										 if(Integer.valueOf(fdr_type)<10){
											 ad_fdr = "0.0"+fdr_type;
										 }
										 else{
											 ad_fdr = "0."+fdr_type;
										 }
										 ad_fdr = "with FDR of "+ad_fdr;
										 double thres_judge = 0;
										 if(filter_type.equals("no_filter")){
												thres_judge = bi_threshold[Integer.valueOf(fdr_type)];
											}
											else{
												thres_judge = bi_threshold_EFM[Integer.valueOf(fdr_type)];
											}
										 
										 Object[][] data_up = new Object[data.length][5];
										 for(int i = 0;i<data.length;i++){
											 if(Double.parseDouble(data[i][3].toString())>thres_judge){
												    data_up[i][0] = data[i][0];
													data_up[i][1] = data[i][1];
													data_up[i][2] = data[i][2];
													data_up[i][3] = data[i][3];
													data_up[i][4] = "positive";//给句子标记positive
											 }
											 else{
												    data_up[i][0] = data[i][0];
													data_up[i][1] = data[i][1];
													data_up[i][2] = data[i][2];
													data_up[i][3] = data[i][3];
													data_up[i][4] = "negative";
											 }//turn into Object[][]
										 }
										 export.export_jar(output_path, 5, data.length, data_up,ad_fdr);
										 long endtime = System.currentTimeMillis();
											long cost = (endtime - begintime)/1000;
											System.out.println("Computation cost:"+cost+"s"+"\r\n"+"The project is completed"+"\r\n"+"\r\n");
										// Ends main after the all-sentence export, as the other
										// branches do.
										return;
								
									}
								else{
								System.err.println("The output file is not in text format...");}
								
								
							}
							else{
							System.err.println("The output file can't be established...");}
							}
							else{
								System.err.println("There is no PDF...");
							}
							}
							else{
								System.err.println("The input folder doesn't exist...");
							}
					}

				}
		}
	else{
		
		// Upload mode ignores -o, -t, -f, -p, -e and -s. The value is matched case-sensitively, so
		// ncrna or MRNA fall through to the usage error.
		if(up_load_type.equals("sentence") || up_load_type.equals("ncRNA") || up_load_type.equals("mRNA")){
			// Without -i nothing is uploaded and nothing is printed; main just ends.
			if(input_path != null){
			if(new isfile().exisfile(input_path)){
				if(new isfile().existext(input_path)){
					// The same isformat().judge check used in text mode guards all three upload
					// kinds before any store is touched.
					if(new isformat().judge(input_path)){
						if(up_load_type.equals("sentence")){
							Add_rr_pos export = new Add_rr_pos();
							// A false return prints the failure and format message instead of a
							// count.
							boolean judge = export.export(input_path);
							if(judge){
								// sentence_upload only picks the wording: 1 prints sentence, and
								// any other value prints sentences.
								if(sentence_upload==1){
									System.out.println("\r\nAdd "+sentence_upload+" positive sentence succeeded..."+"\r\n");
								}
								else{
									System.out.println("\r\nAdd "+sentence_upload+" positive sentences succeeded..."+"\r\n");
								}
							}
							else{
								System.out.println("add positive sentences failed..."+"\r\n"+"input format is wrong..."+"\r\n");
							}
						}
						else if(up_load_type.equals("ncRNA")){
							Add_noconding_entity export = new Add_noconding_entity();
							// The success message sits inside the try after the call, so an
							// IOException skips it and only the stack trace is printed.
							try {
								export.export(input_path);
								System.out.println("\r\nProceeding ncRNA names..."+"\r\n"+"add "+ncRNA_ipload+" ncRNA names succeeded..."+"\r\n"+"\r\n");
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						else if(up_load_type.equals("mRNA")){
							Add_mRNA_entity export = new Add_mRNA_entity();
							// Any exception from this export is not caught here and propagates out
							// of main, so the success line is not printed.
							export.export(input_path);
							System.out.println("\r\nProceeding mRNA names..."+"\r\n"+"add "+mRNA_ipload+" mRNA names succeeded..."+"\r\n"+"\r\n");
						}
						
					}
					else{
						System.err.println("Wrong input format...");
					}
				}
				else{
					System.err.println("The input file is not in text format...");
				}
			}
			else{
				System.err.println("The input file was not found...");
			}
		}
		}
		else{
		// Reached for any -u value other than sentence, ncRNA or mRNA, and the program exits after
		// showing usage.
		System.err.println("Please choose the right kind of what you want upload \r\n"
				+"with option: '-u', \"--upload\" and parameter: \"sentence\" or \"ncRNA\" or \"mRNA\"\r\n");
		  printUsage();
		  System.exit(0);
		  }
	}//上传
				
			
			
			
		  }//main
		  }//class
