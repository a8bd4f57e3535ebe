package dalrivio.coup.gamebaichamnet.download;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.net.HttpRequestBuilder;

/**
 * One download at a time through Gdx.net. The file is written beside a ".part" name and renamed
 * when complete, so a half-written file never counts as present.
 */
public class DownloadHelper {

	private static volatile boolean downloading;

	public static boolean isDownloading() {
		return downloading;
	}

	/** Fetches url into the local file fileName; does nothing while another download runs. */
	public static void download(String url, final String fileName) {
		if (downloading || url == null || url.isEmpty() || fileName == null || fileName.isEmpty()) {
			Gdx.app.log("DownloadHelper", "no download: " + (downloading ? "one is running" : "no address or file name"));
			return;
		}
		downloading = true;
		Net.HttpRequest request = new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(url).build();
		Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse response) {
				try {
					int status = response.getStatus().getStatusCode();
					if (status / 100 != 2) {
						Gdx.app.log("DownloadHelper", "download failed: HTTP " + status);
						return;
					}
					FileHandle part = Gdx.files.local(fileName + ".part");
					part.write(response.getResultAsStream(), false);
					part.moveTo(Gdx.files.local(fileName));
				} catch (Exception e) {
					Gdx.app.error("DownloadHelper", "download failed", e);
				} finally {
					downloading = false;
				}
			}

			@Override
			public void failed(Throwable t) {
				Gdx.app.error("DownloadHelper", "download failed", t);
				downloading = false;
			}

			@Override
			public void cancelled() {
				downloading = false;
			}
		});
	}
}
