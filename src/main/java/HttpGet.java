/*
 * Sends a GET request on its own thread, started by the constructor: it opens strurl, reads the
 * response line by line, discards it and closes the stream. A malformed URL or any I/O error is
 * printed instead.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

class HttpGet  extends Thread{
    String strurl = "";

    HttpGet(String surl){
        strurl = surl;
        this.start();
    }
    
    public void run(){
        try {
            URL url = new URL(strurl);
            URLConnection conn = url.openConnection();
            InputStream stream = conn.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            //レスポンスは読み捨てる
            while(reader.readLine() != null){
            }
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
