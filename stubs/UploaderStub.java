import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the drawcast web uploader (upload.php, samne.php, pnglist.php and the files under
 * data/), which lives outside this project. Listens on 127.0.0.1 and keeps its data under a folder.
 * Start: java -cp target/classes UploaderStub <port> <folder>
 */
public class UploaderStub {
	File root;
	HttpServer hs;
	long lastmillis = 0;

	public static void main(String[] args) throws Exception{
		new UploaderStub(Integer.parseInt(args[0]), new File(args[1]));
	}

	UploaderStub(int port, File folder) throws Exception{
		root = folder;
		hs = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		hs.createContext("/", this::handle);
		hs.start();
	}

	void handle(HttpExchange ex){
		try{
			String path = ex.getRequestURI().getPath();
			Map<String,String> q = query(ex.getRequestURI().getRawQuery());
			if(path.equals("/upload.php")){
				upload(ex);
			}else if(path.equals("/samne.php")){
				send(ex, 200, page(q.get("id")).getBytes("UTF-8"), "text/html; charset=UTF-8");
			}else if(path.equals("/pnglist.php")){
				send(ex, 200, pnglist(q.get("id"), q.get("last")).getBytes("UTF-8"), "text/plain");
			}else{
				file(ex, new File(root, path));
			}
		}catch(Exception e){
			e.printStackTrace();
			try{ send(ex, 500, new byte[0], "text/plain"); }catch(Exception e2){}
		}
	}

	Map<String,String> query(String raw) throws Exception{
		Map<String,String> q = new HashMap<String,String>();
		if(raw == null) return q;
		for(String kv : raw.split("&")){
			int i = kv.indexOf('=');
			if(i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
		return q;
	}

	/**
	 * Saves the posted PNG as data/<id>/img/<millis>.png; the sender id, the MD5 of the poster's
	 * address string, goes to data/<id>/sender.txt.
	 */
	synchronized void upload(HttpExchange ex) throws Exception{
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		String bd = "--" + ct.substring(ct.indexOf("boundary=") + 9);
		String body = new String(ex.getRequestBody().readAllBytes(), "ISO-8859-1");
		Map<String,String> f = new HashMap<String,String>();
		for(String part : body.split(bd)){
			int h = part.indexOf("\r\n\r\n");
			int n = part.indexOf("name=\"");
			if(h < 0 || n < 0) continue;
			f.put(part.substring(n + 6, part.indexOf('"', n + 6)), part.substring(h + 4, part.length() - 2));
		}
		String id = f.get("id");
		if(id == null || f.get("img") == null){
			send(ex, 400, new byte[0], "text/plain");
			return;
		}
		File dir = new File(root, "data/" + id + "/img");
		dir.mkdirs();
		lastmillis = Math.max(lastmillis + 1, System.currentTimeMillis());
		Files.write(new File(dir, lastmillis + ".png").toPath(), f.get("img").getBytes("ISO-8859-1"));
		String sender = Digest.getMD5UTF8(ex.getRemoteAddress().getAddress().toString());
		FileOutputStream out = new FileOutputStream(new File(root, "data/" + id + "/sender.txt"), true);
		out.write((lastmillis + ".png:" + sender + "\r\n").getBytes("UTF-8"));
		out.close();
		send(ex, 200, "ok".getBytes("UTF-8"), "text/plain");
	}

	String[] images(String id){
		String[] files = new File(root, "data/" + id + "/img").list((d, n) -> n.endsWith(".png"));
		if(files == null) return new String[0];
		Arrays.sort(files, (a, b) -> Long.compare(millis(b), millis(a)));
		return files;
	}

	long millis(String file){
		try{
			return Long.parseLong(file.substring(0, file.length() - 4));
		}catch(Exception e){
			return -1;
		}
	}

	/**
	 * Rewrites data/<id>/sam_r.htm; its Last-Modified moves on by at least a second each time.
	 */
	synchronized String page(String id) throws Exception{
		StringBuffer sb = new StringBuffer("<html><body>\r\n");
		for(String file : images(id)){
			sb.append("<img src=\"data/" + id + "/img/" + file + "\">\r\n");
		}
		sb.append("</body></html>\r\n");
		File f = new File(root, "data/" + id + "/sam_r.htm");
		f.getParentFile().mkdirs();
		long before = f.isFile() ? f.lastModified() / 1000 * 1000 : 0;
		Files.write(f.toPath(), sb.toString().getBytes("UTF-8"));
		f.setLastModified(Math.max(System.currentTimeMillis() / 1000 * 1000, before + 1000));
		return sb.toString();
	}

	/**
	 * Lines <file>:<sender id>, newest first: the newest only when last is empty, else those newer
	 * than last; "empty.png" when the channel has no image.
	 */
	String pnglist(String id, String last) throws Exception{
		String[] files = images(id);
		if(files.length == 0) return "empty.png\r\n";
		Map<String,String> senders = new HashMap<String,String>();
		File sf = new File(root, "data/" + id + "/sender.txt");
		if(sf.isFile()){
			for(String line : new String(Files.readAllBytes(sf.toPath()), "UTF-8").split("\r\n")){
				String[] s = line.split(":");
				if(s.length == 2) senders.put(s[0], s[1]);
			}
		}
		boolean newest = last == null || last.equals("");
		StringBuffer sb = new StringBuffer();
		for(String file : files){
			if(!newest && millis(file) <= millis(last)) break;
			String s = senders.get(file);
			sb.append(file).append(":").append(s == null ? "" : s).append("\r\n");
			if(newest) break;
		}
		return sb.toString();
	}

	void file(HttpExchange ex, File f) throws Exception{
		if(!f.isFile()){
			send(ex, 404, new byte[0], "text/plain");
			return;
		}
		SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
		df.setTimeZone(TimeZone.getTimeZone("GMT"));
		long mod = f.lastModified() / 1000 * 1000;
		ex.getResponseHeaders().set("Last-Modified", df.format(new Date(mod)));
		String ims = ex.getRequestHeaders().getFirst("If-Modified-Since");
		if(ims != null && df.parse(ims).getTime() >= mod){
			ex.sendResponseHeaders(304, -1);
			ex.close();
			return;
		}
		send(ex, 200, Files.readAllBytes(f.toPath()), f.getName().endsWith(".png") ? "image/png" : "text/html; charset=UTF-8");
	}

	void send(HttpExchange ex, int code, byte[] b, String type) throws Exception{
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		OutputStream out = ex.getResponseBody();
		out.write(b);
		out.close();
	}
}
