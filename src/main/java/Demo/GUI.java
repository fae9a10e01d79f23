/*
 * Builds a fixed-size Swing window titled "Download From Ncbi" that collects a keyword, an
 * optional date range, a sort key and a .txt path, then runs a download through Test. Confirm
 * checks the inputs and is the only thing that enables GO; GO interrupts any earlier worker,
 * starts a new thread that joins it and calls get_pagecount and download, and opens a progress
 * window. A java.util.Timer polls the static PubmedCrawaler.count once a second to drive that
 * window. A positive download count stores the path in send_to_father_path and disposes this
 * frame.
 */
package Demo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import scrawl.PubmedCrawaler;
import scrawl.Test;

public class GUI extends JFrame {

	/**
	 * Holds at most one download; each GO click interrupts the previous thread, and the new one
	 * waits for it to end before it starts.
	 */
	public Thread NCBI_Input_Thread=null;
	/**
	 * Progress poller for the latest GO; each GO cancels the previous one before replacing it, so
	 * an older progress window stops updating.
	 */
	public Timer ncbi_input_time=null;
	JPanel contentPane;
	/**
	 * Set only when download returns a count above 0; otherwise it stays null.
	 */
	public String send_to_father_path;
	JTextPane text_1;
	/**
	 * Keyword text, written by Confirm and by the worker, and read by the GO handler to fetch the
	 * page count for the progress bar.
	 */
	String  abstract_download;
	
	public static void main(String[] args) {
		
		// Builds the frame on the event dispatch thread; the constructor already makes it visible,
		// so setVisible here repeats that.
		EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    GUI frame = new GUI();
					frame.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
		
	
	}
	
	public GUI() {
		
		setTitle("Download From Ncbi");
		// Closing disposes only this frame instead of exiting the JVM.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setVisible(true);
		setExtendedState(JFrame.MAXIMIZED_BOTH); 
		setSize(700, 650);
		int windowWidth = this.getWidth(); 
		int windowHeight = this.getHeight(); 
		Toolkit kit = Toolkit.getDefaultToolkit(); 
		Dimension screenSize = kit.getScreenSize(); 
		int screenWidth = screenSize.width; 
		int screenHeight = screenSize.height; 
		// Centres the 700x650 frame and lifts it 40 px; on a 1920x1080 screen x = 960-350 = 610
		// and y = 540-325-40 = 175.
		this.setLocation(screenWidth / 2 - windowWidth / 2, screenHeight
				/ 2
				- windowHeight / 2 - 40);
		this.setResizable(false); 
		contentPane = new JPanel();
		setContentPane(contentPane);
		// With a null layout every child needs setBounds, or it has zero size and does not show.
		contentPane.setLayout(null);
		
		set_ncbi();
		
	}
	
	/**
	 * Called once from the constructor; the controls are locals captured by the anonymous
	 * listeners, which is the only way those listeners reach each other's fields.
	 */
	public void set_ncbi(){
		JPanel panel = new JPanel(); 
		contentPane.add(panel);
		panel.setOpaque(false);
		panel.setBorder(BorderFactory.createRaisedBevelBorder());
		panel.setBounds(0, 10, 700, 650);
		panel.setLayout(null);
		panel.setOpaque(false);
		
		// The path is relative to the working directory; Toolkit.getImage does not throw for a
		// missing file, so the label is just blank.
		Image image = this.getToolkit().getImage("image/search_ID.png");
		Image new_image=  image.getScaledInstance(600, 200, Image.SCALE_SMOOTH);
		ImageIcon imageIcon = new ImageIcon(new_image);
		JLabel lb = new JLabel(imageIcon);
		lb.setBounds(45, 45, 600, 200);
		
	    panel.setOpaque(false);
		panel.add(lb);
		
		// The sample text is the field's real content, so Confirm treats it as a non-empty keyword
		// until the user replaces it.
		JTextField keyword_field = new JTextField(" eg:RNA interaction");
		keyword_field.setFont(new Font("Arial", Font.BOLD, 15));
		keyword_field.setBounds(45, 250, 534, 38);
		panel.add(keyword_field);
		keyword_field.setColumns(10);
		
		JButton jb=new JButton("GO");
		// Stays disabled until Confirm accepts the inputs.
		jb.setEnabled(false); 
		jb.setFont(new Font("Arial", Font.BOLD, 12));
		jb.setBounds(580, 250, 60, 38);
		panel.add(jb);
		
		
		JPanel panel_a = new JPanel(); 
		panel_a.setBackground(new Color(51,102,153));
		panel_a.setLayout(null);
		panel_a.setBorder(new LineBorder(Color.GRAY, 1, true)); 
		panel_a.setBounds(45, 329, 595, 186);
		panel.add(panel_a);
		
		JTextField start_year_field = new JTextField();
		start_year_field.setBounds(40, 52, 66, 21);
		panel_a.add(start_year_field);
		start_year_field.setColumns(10);
		start_year_field.setBorder(null); 
		
		JTextField start_month_field = new JTextField();
		start_month_field.setBounds(120, 52, 66, 21);
		panel_a.add(start_month_field);
		start_month_field.setColumns(10);
		start_month_field.setBorder(null); 
		
		JTextField start_day_field= new JTextField();
		start_day_field.setColumns(10);
		start_day_field.setBounds(200, 52, 66, 21);
		panel_a.add(start_day_field);
		start_day_field.setBorder(null); 
		
		JTextField end_year_field= new JTextField();
		end_year_field.setColumns(10);
		end_year_field.setBorder(null);
		end_year_field.setBounds(347, 52, 66, 21);
		panel_a.add(end_year_field);
		
		JTextField end_month_field= new JTextField();
		end_month_field.setColumns(10);
		end_month_field.setBorder(null); 
		end_month_field.setBounds(427, 52, 66, 21);
		panel_a.add(end_month_field);
		
		JTextField end_day_field= new JTextField();
		end_day_field.setColumns(10);
		end_day_field.setBorder(null); 
		end_day_field.setBounds(507, 52, 66, 21);
		panel_a.add(end_day_field);
		
		JLabel to_label = new JLabel("TO");
		to_label.setHorizontalAlignment(SwingConstants.CENTER);
		to_label.setFont(new Font("Arial", Font.BOLD, 25));
		to_label.setBounds(282, 52, 42, 20);
		panel_a.add(to_label);
		
		// Enter moves focus year to month and month to day; the day and end fields have no such
		// handler.
		start_year_field.addKeyListener(new KeyAdapter(){
	    public void keyReleased(KeyEvent e){
	        if(e.getKeyCode() == KeyEvent.VK_ENTER ){
	        	start_month_field.requestFocus();
	            }
	      }
		});
		start_month_field.addKeyListener(new KeyAdapter(){
		    public void keyReleased(KeyEvent e){
		        if(e.getKeyCode() == KeyEvent.VK_ENTER ){
		        	start_day_field.requestFocus();
		            }
		      }
			});
		
		// The selected label is passed as the sort key string to Test.download.
		String[] labels = { "Most Recent", "Best Match","Publication Date", "First Author", "Journal", "Title" };

		JComboBox comboBox  = new JComboBox(labels);
	
		comboBox .setFont(new Font("Arial", Font.BOLD, 14));
		comboBox .setBounds(40, 143, 146, 24);
		comboBox .setSelectedIndex(0);
 		comboBox .setEditable(false);
		panel_a.add(comboBox);
		
		
		JLabel sort_label = new JLabel(" Sort by ");
		sort_label.setForeground(Color.WHITE);
		sort_label.setFont(new Font("Arial", Font.BOLD, 16));
		sort_label.setBounds(10, 103, 140, 30);
		panel_a.add(sort_label);
		
		JRadioButton all_abstract_button = new JRadioButton("All abstract");
		all_abstract_button.setForeground(Color.WHITE);
		all_abstract_button.setFont(new Font("Arial", Font.BOLD, 16));
		all_abstract_button.setBounds(203, 17, 120, 23);
		all_abstract_button.setBackground(null);
		panel_a.add(all_abstract_button);
		// Disabling keeps the typed dates, but GO reads them only while Custom range is selected.
		all_abstract_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				start_year_field.setEnabled(false);
				start_month_field.setEnabled(false);
				start_day_field.setEnabled(false);
				end_year_field.setEnabled(false);
				end_month_field.setEnabled(false);
				end_day_field.setEnabled(false);
			}
		});
		
		JRadioButton custom_range_button = new JRadioButton("Custom range ");
		custom_range_button.setForeground(Color.WHITE);
		custom_range_button.setFont(new Font("Arial", Font.BOLD, 16));
		custom_range_button.setBounds(10, 17, 140, 23);
		panel_a.add(custom_range_button);
		custom_range_button.setBackground(null);
		// Radio listeners fire only on clicks, so starting with Custom range selected matches the
		// date fields starting enabled.
		custom_range_button.setSelected(true);
		custom_range_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				start_year_field.setEnabled(true);
				start_month_field.setEnabled(true);
				start_day_field.setEnabled(true);
				end_year_field.setEnabled(true);
				end_month_field.setEnabled(true);
				end_day_field.setEnabled(true);
			}
		});
		
		ButtonGroup group=new ButtonGroup();
		group.add(all_abstract_button);
		group.add(custom_range_button);
		
		// Not editable, so the browse dialog is the only way to set the path; empty text means no
		// path yet.
		text_1 = new JTextPane();
		text_1.setEditable(false);
		text_1.setFont(new Font("Arial", Font.PLAIN, 14));
		text_1.setBackground(Color.LIGHT_GRAY);
		text_1.setBounds(45, 555, 219, 24);
		panel.add(text_1);
		
		JButton browse_button = new JButton("browser");
		browse_button.setFont(new Font("Arial", Font.BOLD, 16));
		browse_button.setBounds(284, 555, 98, 24);
		browse_button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae)
			{
			
				JFileChooser fc=new JFileChooser();
				FileFilter filter = new FileNameExtensionFilter("Text File(*.txt)","TXT"); 
				fc.setFileFilter(filter); 
				int i=fc.showOpenDialog(GUI.this.getContentPane());
				// Cancel or error leaves the current path unchanged.
				if(i==JFileChooser.APPROVE_OPTION)
				{
					
					File selected_file=fc.getSelectedFile();
				
					text_1.setText(selected_file.getPath());
					
				}
			}

	
			
			
		});
		panel.add(browse_button);
		
		JButton confirm_button = new JButton("Confirm your submission");
		confirm_button.setFont(new Font("Arial", Font.BOLD, 16));
		confirm_button.setBounds(408, 532, 237, 53);
		panel.add(confirm_button);
		confirm_button.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				// Checks run in order: path, keyword, then date format when Custom range is
				// selected; each failure shows a message and disables GO, revoking an earlier
				// approval.
				String down_path=text_1.getText();
				abstract_download=keyword_field.getText();
				if(down_path==null||down_path.isEmpty() ){
				 JOptionPane.showMessageDialog(null, "Please set the download path");
				 jb.setEnabled(false); 
				}
				else if(abstract_download==null||abstract_download.isEmpty() ){
					 JOptionPane.showMessageDialog(null, "Please enter the key word");
					 jb.setEnabled(false);
				}
				else if(custom_range_button.isSelected()){
					String start_year=start_year_field.getText().trim();
					String start_month=start_month_field.getText().trim();
					String start_day=start_day_field.getText().trim();
					String end_year=end_year_field.getText().trim();
					String end_month=end_month_field.getText().trim();
					String end_day=end_day_field.getText().trim();
					// Checks only digit counts with whole-string matches: 2020, 01, 05 passes,
					// while 2020, 1, 5 fails because month and day need two digits.
					if(start_year.matches("[0-9]{4}")
						&&start_month.matches("[0-9]{2}")
						&&start_day.matches("[0-9]{2}")
						&&end_year.matches("[0-9]{4}")
						&&end_month.matches("[0-9]{2}")
						&&end_day.matches("[0-9]{2}")){

						jb.setEnabled(true);
					}
					else{
						JOptionPane.showMessageDialog(null, "Please enter the correct date formation!");
						jb.setEnabled(false); 
					}
						
				}else{
					// All-abstract mode needs no dates.
					jb.setEnabled(true); 
					}
			}
		});
		
		jb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	// Ask any earlier download to stop after its current page, and count pages from 0.
            	final Thread previous=NCBI_Input_Thread;
            	if(previous!=null)
            		previous.interrupt();
            	PubmedCrawaler.count=0;
        		NCBI_Input_Thread=new Thread(new Runnable(){
					
					public void run(){
						try {
							// Waiting for the previous worker keeps one download at a time; if
							// this thread is interrupted while waiting (a third GO click), it
							// returns without downloading.
							if(previous!=null)
								previous.join();
						} catch (InterruptedException e1) {
							return;
						}
						// Fields are read when the thread gets past the join, so edits made while
						// an earlier download finishes are what get used.
						String down_path=text_1.getText();
					
						abstract_download=keyword_field.getText();
						String sort_key=(String)comboBox.getSelectedItem(); 
						if(custom_range_button.isSelected()){
							String start_year=start_year_field.getText().trim();
							String start_month=start_month_field.getText().trim();
							String start_day=start_day_field.getText().trim();
							String end_year=end_year_field.getText().trim();
							String end_month=end_month_field.getText().trim();
							String end_day=end_day_field.getText().trim();
							Test t=new Test();
							// Joins the parts with slashes, e.g. 2020, 01, 05 gives "2020/01/05".
							String time_start=start_year+"/"+start_month+"/"+start_day;
							String time_end=end_year+"/"+end_month+"/"+end_day;
							try {
								System.out.println("start download");
								// This page count is fetched separately from the one the progress
								// window fetches on the event thread.
								int page=t.get_pagecount(abstract_download);
								int sum=t.download(abstract_download,down_path,page,sort_key,time_start,time_end);
								// A count above 0 stores the path and closes the frame; 0 or less
								// shows the count, waits 2 s after the modal message is dismissed,
								// then closes anyway.
								if(sum>0)
								{
									send_to_father_path=down_path;
									GUI.this.dispose();
								}
								else{
									JOptionPane.showMessageDialog(null, "Current network isn't stable!  "+sum+"abstract downloaded ");
									Thread.sleep(2000);
									GUI.this.dispose();
								}
							} catch (Exception e1) {
								
								e1.printStackTrace();
							}
						}
						else{
							Test t=new Test();
						
				       
							try {
								System.out.println("start download");
								int page=t.get_pagecount(abstract_download);
								// Same flow as the Custom range branch, with empty strings for
								// both dates.
								int sum=t.download(abstract_download,down_path,page,sort_key,"","");
								if(sum>0)
								{
									send_to_father_path=down_path;
									GUI.this.dispose();
								}
								else{
									JOptionPane.showMessageDialog(null, "Current network isn't stable!  "+sum+"abstract downloaded ");
									Thread.sleep(2000);
									GUI.this.dispose();
								}
							} catch (Exception e1) {
								
								e1.printStackTrace();
							}
						}
		                     
					}
				});
        		NCBI_Input_Thread.start();		        			
        		// Kept so the listeners below can tell whether this worker is still the current
        		// one.
        		final Thread worker=NCBI_Input_Thread;
				// Progress window. Closing it stops the worker, cancels the timer and resets the
				// shared counter to 0 so the next run starts from zero; closing one left from an
				// earlier GO leaves the newer download alone.
				final JFrame jf=new JFrame();
				jf.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				jf.addWindowListener(new WindowAdapter(){
					@Override
					public void windowClosed(WindowEvent e) {
						System.out.println("guanbi");
						if(worker!=NCBI_Input_Thread)
							return;
						worker.interrupt();
						if(ncbi_input_time!=null)
							ncbi_input_time.cancel();
						PubmedCrawaler.count=0;
					}
					@Override
					public void windowClosing(WindowEvent e) {
						// Runs only on a user close request, before windowClosed; a dispose from
						// the timer skips this message but still triggers windowClosed, which
						// interrupts the worker if it is still current.
						JOptionPane.showMessageDialog(null, "download has failed");
					}
				});
				jf.setResizable(false); 
				jf.setTitle("Download...");
				jf.setBounds(200, 200, 478, 79); 
				final JPanel jp=new JPanel();
				jp.setBounds(0, 0, 478, 79);
					jp.setLayout(null);
					jf.getContentPane().add(jp);
					final JProgressBar pb=new JProgressBar();
					pb.setBounds(0, 0, 472, 49);
					pb.setBackground(new Color(0,204,255));
					pb.setIndeterminate(false);
					pb.setMinimum(0);
					pb.setMaximum(100);
					pb.setValue(0);
					pb.setBorderPainted(true);
					pb.setStringPainted(true);
					jp.add(pb);
					jf.setVisible(true);
					
					// This call runs inside the GO listener on the event thread, so the window
					// waits for it before the timer starts.
					final Test t1=new Test();
					int page = 0;
					try {
						page = t1.get_pagecount(abstract_download);
						System.out.println(page);
						final int k=page;
						// The bar's range becomes the page count; with string painting 5 of 20
						// pages shows 25%.
						pb.setMaximum(page);
						if(ncbi_input_time!=null)
							ncbi_input_time.cancel();
						// poll the crawler's page counter every second until all pages are done
						ncbi_input_time = new Timer();			
						// Starts at once and repeats every 1000 ms on the Timer's own thread.
						ncbi_input_time.schedule(new TimerTask() {	
			  	          @Override	
			  	          public void run() {	
			  	        	  pb.setValue(PubmedCrawaler.count);
			  	        	  System.out.println(PubmedCrawaler.count);
			  	        	System.out.println("k:"+k);
			  	        	  // Stops when the counter equals the page count or the worker has
			  	        	  // ended, then resets it to 0 for the next download.
			  	        	  if(PubmedCrawaler.count==k || !worker.isAlive()){
			  	        		  PubmedCrawaler.count=0;
			  	        		  jf.dispose();
			  	        		  ncbi_input_time.cancel();
			  	        	  }
			  	          }	
			  	          },0,1000);
					} catch (IOException e1) {
						e1.printStackTrace();
						jf.dispose();
					}
					
					
            }
		
        });
		
	}
	

}
