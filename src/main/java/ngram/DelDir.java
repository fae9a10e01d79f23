/*
 * Empties a folder recursively, leaving the folder itself in place; main wraps this and reports
 * either success or the error message in a dialog.
 */
package ngram;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

public class DelDir {
	
	public void main(String dirFullPath) throws IOException {
		try {
			// 创建文件删除对象
			DelDir dd = new DelDir();
			// 调用文件删除方法
			dd.delDir(dirFullPath);
			
			JOptionPane.showMessageDialog(null,"Recent file history has been cleaned!");
		} catch (IOException e1) {
			JOptionPane.showMessageDialog(null,e1.getMessage());
		}
	
	}

	public void delDir(String dirFullPath) throws IOException {
		File dirFile = new File(dirFullPath);
		File[] fileArr = dirFile.listFiles();
		// 删除文件夹中的内容（包括所有的文件夹、文件）
		if (fileArr == null) {
			throw new IOException(dirFile.getPath() + " (The system cannot find the specified source file)");
		}
		for (File file : fileArr) {
			if (file.isDirectory()) {
				// 是文件夹的递归调用，直到删除掉所有的子文件夹
				delDir(file.toString());
				if (file.delete() == false) {
					// 子文件夹删除失败，抛出异常
					throw new IOException(file.getPath() + " (Folder deletion failed)");
				}
			} else {
				if (file.delete() == false) {
					// 文件删除失败，抛出异常
					throw new IOException(file.getPath() + " (File deletion failed)");
				}
			}
		}
	}
	
	private void delSelf(String dirFullPath) throws IOException {
		// 删除此文件夹本身
		File dirFile = new File(dirFullPath);
		if (dirFile.exists() == true) {
			if (dirFile.delete() == false) {
				throw new IOException(dirFile.getPath() + " (The system cannot find the specified source file)");
			}
		}
	}

}
