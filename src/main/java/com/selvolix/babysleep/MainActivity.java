/*
 * Lists the tracks of one category and opens the player when one is tapped. The category number
 * arrives as the "id" extra. updataMusic maps it to a name through Messages.getType, parses a
 * bundled XML resource with MusicHandler into MusicBean entries, and binds them to the list with a
 * random row animation. The parsed list is kept in the static mp3Infos and passed whole to
 * MusicPlayer, together with the tapped entry's fields.
 */
package com.selvolix.babysleep;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.selvolix.adapter.ListAdapter;
import com.selvolix.bean.MusicBean;
import com.selvolix.contact.Contact;
import com.selvolix.download.HttpDownload;
import com.selvolix.handler.MusicHandler;
import com.selvolix.util.Messages;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

public class MainActivity extends BugActivity
{
	private int typeId;
	private ListView listview_title;
	/**
	 * Static, so it holds the most recently parsed category while the class is loaded; each
	 * updataMusic call replaces it.
	 */
	public static List<MusicBean> mp3Infos = null;
	private String realName;
	private String Name;
	private String tagName;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Intent i = getIntent();
		if (i != null) {
			// Defaults to -1 when the extra is missing; without an intent, typeId keeps its field
			// default of 0.
			typeId = getIntent().getIntExtra("id", -1);
		}
		listview_title = (ListView) findViewById(R.id.showgridlist);
		listview_title.setOnItemClickListener(onlineListClick);
		
		// listview_title must already be bound, because updataMusic sets its adapter.
		updataMusic(typeId);
		initDisk();
	}
	/**
	 * file文件夹
	 * */
	public  void initDisk()
	{
		File file = new File(Contact.sdCardMp3path);
		if(!file.exists())
		{
			// mkdir creates only the last directory, so this succeeds only if the parent already
			// exists.
			file.mkdir();
		}
	}
	private OnItemClickListener onlineListClick = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			
			// position indexes mp3Infos directly, matching ListAdapter, which shows that same list
			// in order.
			if (mp3Infos.size() != 0) {
			realName = mp3Infos.get(position).getRealname();
			Name = mp3Infos.get(position).getName();
			tagName = mp3Infos.get(position).getTagname();
			
			Intent inten = new Intent(MainActivity.this, MusicPlayer.class);
			Bundle bundle = new Bundle();
			// The cast holds for the ArrayList that parse builds; MusicPlayer reads it back under
			// "list".
			bundle.putSerializable("list", (Serializable) mp3Infos);
			inten.putExtras(bundle);
			// Sent as a string, which MusicPlayer turns back into a number with Integer.parseInt.
			inten.putExtra("listsize", mp3Infos.size() + "");// 歌曲列表总数
			inten.putExtra("name", realName);// 歌曲名字
			inten.putExtra("fileurl", Name);// 网络连接名字
			inten.putExtra("tagname", tagName);// 位置
			inten.putExtra("typeId",typeId);
			startActivity(inten);
		}
	}
};
public void updataMusic(int type)
{
	mp3Infos = parse(Contact.xml_url,Messages.getType(type));
	ListAdapter adapter = new ListAdapter(this);
	Random r=new Random ();
	// nextInt(3) yields 0, 1 or 2, which picks scale, push-down or rotate rows in ListAdapter.
	int animation=r.nextInt(3);
	adapter.setList(mp3Infos,animation);
	listview_title.setAdapter(adapter);
	
}
/**
 * Downloads the XML from Contact.urlxml and stores it under "xmldata" in private preferences,
 * along with the download time in milliseconds. Returns the downloaded text.
 */
public String ini() {
	SharedPreferences sharedPreferences = getSharedPreferences(
			"xmldata", Context.MODE_PRIVATE);
	Editor editor = sharedPreferences.edit();
	String xml = downlocadXML(Contact.urlxml);
	editor.putString("xmldata", xml);
	editor.putLong("updatetime", System.currentTimeMillis());
	editor.commit();
	return xml;
}
private String downlocadXML(String urlStr) {
	HttpDownload httpDownloader = new HttpDownload();
	return httpDownloader.download(urlStr);
}
/**
 * Despite its name, xmlStr is a resource name looked up on the class loader, not XML text. Any
 * failure is printed, and whatever info holds at that point is returned, so the result can be
 * empty but is never null.
 */
private List<MusicBean> parse(String xmlStr, String dirname) {
	SAXParserFactory factory = SAXParserFactory.newInstance();
	List<MusicBean> info = new ArrayList<MusicBean>();

	// try-with-resources closes the stream on both success and failure.
	try (InputStream inputStream = this.getClassLoader().getResourceAsStream(xmlStr)) {
		SAXParser parser = factory.newSAXParser();
		XMLReader xmlreader = parser.getXMLReader();
		MusicHandler musicHandler = new MusicHandler(info, dirname);
		xmlreader.setContentHandler(musicHandler);
		parser.parse(inputStream, musicHandler);
	} catch (Exception e) {
		e.printStackTrace();
	}

	return info;
}

}
