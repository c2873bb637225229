/*
 * Wraps HttpURLConnection for the two exchanges with the uploader: a conditional GET that returns
 * the response headers together with the body, and a multipart POST of a drawing to upload.php.
 * The GET keeps one piece of state, LastModified, which a caller copies from an earlier response's
 * Last-Modified header so that a later request can come back as 304 with an empty body. The POST
 * builds the whole multipart body in memory with part and then writes it in one go. readAll drains
 * and closes a response stream for both.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Talks to the uploader over HTTP.
 */
class HttpIO {
	/**
	 * Sent as If-Modified-Since when not empty.
	 */
	String LastModified = "";

	/**
	 * The response headers (any case of the name finds them) plus "Body", which is "" on 304 Not
	 * Modified. A failed connection or an error status throws.
	 */
	Map<String,List<String>> get(String url) throws IOException{
		HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
		conn.setUseCaches(false);
		if(!LastModified.equals("")){
			conn.setRequestProperty("If-Modified-Since", LastModified);
		}
		// getResponseCode sends the request; for a status of 400 or more, getInputStream below
		// throws, which is how an error status reaches the caller.
		int code = conn.getResponseCode();
		// Case-insensitive, so "last-modified" and "Last-Modified" find the same entry; the status
		// line's null key is skipped because this comparator cannot compare null.
		Map<String,List<String>> headers = new TreeMap<String,List<String>>(String.CASE_INSENSITIVE_ORDER);
		for(Map.Entry<String,List<String>> e : conn.getHeaderFields().entrySet()){
			if(e.getKey() != null) headers.put(e.getKey(), e.getValue());
		}
		String body = "";
		// A 304 carries no body to read, so Body stays "".
		if(code != HttpURLConnection.HTTP_NOT_MODIFIED){
			body = new String(readAll(conn.getInputStream()), "UTF-8");
		}
		conn.disconnect();
		List<String> b = new ArrayList<String>();
		b.add(body);
		// Put last, so a response header that happens to be named Body is replaced.
		headers.put("Body", b);
		return headers;
	}

	/**
	 * Posts the drawing as multipart/form-data to upload.php; anything but 200 throws.
	 */
	void post(String id, byte[] png, byte[] rect) throws IOException{
		String bd = "----drawcast" + System.currentTimeMillis();
		HttpURLConnection conn = (HttpURLConnection)new URL(Setting.get("baseurl") + "upload.php").openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + bd);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		part(bos, bd, "id", null, null, id.getBytes("UTF-8"));
		part(bos, bd, "img", "drawcast.png", "image/png", png);
		part(bos, bd, "rect", null, null, rect);
		bos.write(("--" + bd + "--\r\n").getBytes("UTF-8"));
		OutputStream out = conn.getOutputStream();
		bos.writeTo(out);
		out.close();
		int code = conn.getResponseCode();
		// The body is read only on success; for other codes getInputStream would throw before the
		// status could be reported in the message below.
		if(code == HttpURLConnection.HTTP_OK) readAll(conn.getInputStream());
		conn.disconnect();
		if(code != HttpURLConnection.HTTP_OK){
			throw new IOException("upload.php: " + code);
		}
	}

	void part(ByteArrayOutputStream bos, String bd, String name, String file, String type, byte[] data) throws IOException{
		// Each part is a boundary line, Content-Disposition, filename and Content-Type for file
		// parts only, a blank line, the raw bytes and a CRLF; post writes the closing
		// --boundary--.
		String head = "--" + bd + "\r\nContent-Disposition: form-data; name=\"" + name + "\"";
		if(file != null){
			head += "; filename=\"" + file + "\"\r\nContent-Type: " + type;
		}
		bos.write((head + "\r\n\r\n").getBytes("UTF-8"));
		bos.write(data);
		bos.write("\r\n".getBytes("UTF-8"));
	}

	byte[] readAll(InputStream in) throws IOException{
		byte[] b = in.readAllBytes();
		in.close();
		return b;
	}
}
