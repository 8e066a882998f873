/*
 * Builds one list row per scanned network from the lists MainActivity passes in: the SSID text,
 * security capabilities and frequency text, a signal icon picked from images by level, and a
 * status icon from sImages. Each getView call inflates a new row and does not reuse convertView.
 * The status icon depends on quotedSsid, which must carry one character at each end, such as
 * quotes, because getView strips them before comparing.
 */
package wifi.locator.map.zeshantech;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class CustomAdapter extends ArrayAdapter<String> {
	Context c;
	List<String> titles;
	String currentSsid;
	 /**
	  * images must hold at least six entries, 0 for weakest or unknown up to 5 for strongest;
	  * sImages must hold at least three.
	  */
	 int[] images;
	 int[] sImages;
	 List<bean> sigLevel;
	 ArrayList<Integer> channel;
	 List<String> wpa;
	 String quotedSsid;
	 List<String>saveNet;

	 
	public CustomAdapter(Context context,List<String> ssidList,int[] images,List<bean> signalLevel,ArrayList<Integer> channel,List<String> wpa,int[] sImages,String quotedSsid){
		// The superclass gets ssidList as its data, so the row count follows titles, while the
		// other lists may be shorter.
		super(context,R.layout.single_row,R.id.ssidTextview,ssidList);
		this.c = context;
		this.titles = ssidList;
		this.images = images;
		this.sigLevel=signalLevel;
		this.channel=channel;
		this.wpa=wpa;
		this.sImages=sImages;
		this.quotedSsid=quotedSsid;
	
	}
	
	@SuppressLint("ViewHolder")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    
		LayoutInflater inflater=(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row=inflater.inflate(R.layout.single_row, parent, false);
		TextView ssidTextView= row.findViewById(R.id.ssidTextview);
		ImageView myImage = row.findViewById(R.id.signalImage);
		ImageView statusImage = row.findViewById(R.id.statusImage);
		TextView channelTextView=row.findViewById(R.id.channeltextView);
		TextView wpaTextView = row.findViewById(R.id.wpaTextView);
		
		// For quotedSsid "Home" this gives Home; a null value or one shorter than two characters
		// throws here.
		currentSsid=quotedSsid.substring(1, quotedSsid.length()-1);
		ssidTextView.setText(titles.get(position));
		String valString = null, valChannel = null;
		int level = 0;
		// An index past the end of a shorter list is caught here, so the remaining values stay
		// null and level stays 0.
		try{
		 valString= wpa.get(position);
		 valChannel =channel.get(position).toString();
		 level=sigLevel.get(position).getLevel();
		
			}
		catch(Exception e){e.printStackTrace();}
		// If the wpa lookup fails, the channel lookup is never reached, so both fields fall back
		// to "-" together.
		if(valString==null||valChannel==null){
			wpaTextView.setText("-");
			channelTextView.setText("-");
		}
		else
		{wpaTextView.setText(valString);
		 channelTextView.setText(valChannel);
			}
		
		
		// level is in dBm. 0 (also left after a failed lookup) and -91..-100 share images[0], and
		// -1..-20 gets images[5]. Values above 0 or below -100 keep the layout's default image.
		if(level==0)
			myImage.setImageResource(images[0]);
		else if(level<=0 && level>=-20)
			myImage.setImageResource(images[5]);
		else if(level<=-21 && level>=-40)
			myImage.setImageResource(images[4]);
		else if(level<=-41 && level>=-60)
			myImage.setImageResource(images[3]);
		else if(level<=-61 && level>=-75)
			myImage.setImageResource(images[2]);
		else if(level<=-76 && level>=-90)
			myImage.setImageResource(images[1]);
		else if(level<=-91 && level>=-100)
			myImage.setImageResource(images[0]);
		
	
		
		// Status precedence: a current SSID of off shows sImages[1], on shows sImages[0], a row
		// whose SSID matches the current one ignoring case shows sImages[0], a row whose security
		// lookup failed shows sImages[2], and any other row sImages[1]. With MainActivity's array
		// these are connected, locked and save.
		if(currentSsid.equalsIgnoreCase("off"))
			statusImage.setImageResource(sImages[1]);		
				else{
			if(currentSsid.equalsIgnoreCase("on"))
			statusImage.setImageResource(sImages[0]);
		else{
			if((titles.get(position)).equalsIgnoreCase((currentSsid)))	
				statusImage.setImageResource(sImages[0]);
		 else{
			if(valString==null)
				statusImage.setImageResource(sImages[2]);
			else
				statusImage.setImageResource(sImages[1]);
		
		}

		}
		}
		
		// A short list only blanks a row's fields; the row itself is still returned.
		return row;
	}

	
	}
