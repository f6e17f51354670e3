/*
 * Static helpers over the app's private internal file storage. Init must run first with a Context,
 * because WriteBinary, ReadBinary and Delete all go through that stored context. WriteBinary saves
 * a byte array under a file name, ReadBinary loads it back in chunks and Delete removes it.
 * Failures are logged through Debug and reported as false or null instead of being thrown.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class Storage {

	private static Context m_context = null;
    private static String m_result = "";

	public static void Init(Context context){

		m_context = context;
	}

    public static String GetResult() {
        return m_result;
    }        

	public static boolean WriteBinary(String name, byte[] data) {

        boolean retValue = true;
        OutputStream out = null;
        
        try {
        	// open
            out = m_context.openFileOutput(name, Context.MODE_PRIVATE);            
            // MODE_PRIVATE replaces any earlier contents of the file, and the whole array is
            // written in one call.
            out.write(data, 0, data.length);

        } catch (Exception e) {
            
            Debug.Log(Debug.LogType.DEBUG, "Storage", "WriteBinary error1");
            retValue = false;
        
        } finally {
                      
            try {                
                if (out != null) {           	
                	out.close();
                }
            } catch (Exception e2) { 
            	Debug.Log(Debug.LogType.DEBUG, "Storage", "WriteBinary error2");
            	// A failure while closing also makes the result false, even when the write itself
            	// succeeded.
            	retValue = false;
            }            
        } 
        
        return retValue;
    }
    
    /**
     * size is only the length of the chunk buffer, not of the file: with size 1024, a 2500-byte
     * file is read in three passes of 1024, 1024 and 452 bytes. Returns null when the file is
     * missing or reading fails.
     */
    public static byte[] ReadBinary(String name, int size) {

    	byte data[] = null;
        InputStream in = null;
        ByteArrayOutputStream out = null;
        String path = m_context.getFilesDir().getPath() + "/" + name;          	     	

        File file = new File(path);        
        if (file.exists()) {

        	byte temp[] = new byte[size];        	

        	try {
	        	
	            // read 
	            in = m_context.openFileInput(name);
	            out = new ByteArrayOutputStream();
	
	            while (true) {
	                int read = in.read(temp);
	                if (read == -1) {
	                	break;
	                }
	                out.write(temp, 0, read);
	            }
	            
	            // data is set only after the whole file has been read, so an error partway through
	            // leaves null.
	            data = out.toByteArray();
	            
	        } catch (Exception e) {
	            Debug.Log(Debug.LogType.DEBUG, "Storage", "ReadBinary error1");
	            
	        } finally {
	                      
	            try {                
	                if (in != null) {           	
	                	in.close();
	                }
	                if (out != null) {
	                	out.close();
	                }
	                
	            } catch (Exception e2) { 
	            	Debug.Log(Debug.LogType.DEBUG, "Storage", "ReadBinary error2");
	            }            
	        }
        }
        
        return data;
    }
    
    // delete
    public static void Delete(String name) {
    	
    	m_context.deleteFile(name);
    }    
    
    /**
     * Takes a full path rather than a file name. For a missing file, lastModified gives 0, so the
     * text shows the epoch.
     */
    public static String GetFileUpdateDate(String path) {
    	
        File file = new File(path); 	
        Date lastModDate = new Date(file.lastModified());
    	return lastModDate.toString();
	}    
}
