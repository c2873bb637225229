/*
 * Background thread that registers the channel once, then every ten seconds polls for new PNG
 * images and hands each one, with its md5 value from the list, to a DataReceive. The channel ID is
 * recomputed from the ch_name setting on every pass. The fields lastmod and lastfile carry state
 * between passes. Setting loop to false ends the thread once the current pass and sleep finish.
 */
import java.awt.image.BufferedImage;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class Whileget extends Thread{
	DrawcastServer server = null;
	boolean loop = true;

	String lastfile = "";
	String lastmod = "";

	String path = Setting.get("baseurl");

	int errcount = 0;

	Map<String,List<String>> headers = null;

	@Override
	public void run(){
		HttpIO http = new HttpIO();

		String name = Setting.get("ch_name");
		String ID = Digest.getMD5UTF8(name);
		try {
			String enc_name = URLEncoder.encode(name, "UTF-8");
			http.get(path + "samne.php?make=1&id=" + ID + "&name=" + enc_name);
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		String ch = server.iv.jTextField.getText();
		server.log(ch + "チャンネルを定期取得しています。");

		 while (loop) {
			try {
				ID = Digest.getMD5UTF8(Setting.get("ch_name"));
				http.LastModified = lastmod;
				headers = http.get(path + "data/" + ID + "/sam_r.htm");
				
				String body = headers.get("Body").get(0);
				if(headers.containsKey("Last-Modified")){
					lastmod = headers.get("Last-Modified").get(0);
				}

				// An empty Body is taken as nothing new, and the image list is not requested.
				if (!body.equals("")) {
					http.LastModified = "";
					headers = http.get(path + "pnglist.php?id=" + ID + "&time=" + System.currentTimeMillis() + "&last=" + lastfile);
					body = headers.get("Body").get(0);

					//リストがあったなら
					String lines[] = body.split("\r\n");
					// Walks the list backward from its end. While lastfile is empty, the first png
					// met is only remembered and the walk stops, so images present at startup are
					// skipped: lines a.png and b.png leave lastfile as b.png with no download.
					// Meeting empty.png also just records it and stops.
					for (int i = lines.length - 1; i >= 0; i--) {
						String[] spl = lines[i].split(":");
						String file = spl[0];
						String md5;
						if(spl.length < 2){
							md5 = "";
						}else{
							md5 = spl[1];
						}

						if (file.length() > 3 && file.substring(file.length() - 3).equals("png")) {
							if (!lastfile.equals("") && file.equals("empty.png") == false) {
								// 取得開始
								server.log("取得:"+file);

								String imgurl = path + "data/" + ID + "/img/" + file;
								receiveimg(imgurl,md5);

								lastfile = file;
							} else {
								lastfile = file;
								break;
							}
						}

					}
				}

				errcount = 0;

				sleep(10000);
			} catch (InterruptedException e) {
			} catch (Exception e) {
				// Failures are only reported after five in a row, and any successful pass resets
				// the count to zero.
				errcount++;
				if (errcount > 4) {
					e.printStackTrace();

					server.error("アップローダへの接続でエラーが発生しました。");
				}
			}
		}
	}

	void receiveimg(String url,String md5){
		try {
			BufferedImage img = ImageIO.read(new URL(url));
			byte[] buf = BufferedImageIO.image2byte(img, "png");

			DataReceive dr = new DataReceive();
			dr.iv = server.iv;
			dr.server = server;
			dr.md5 = md5;
			dr.received(buf);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
}
