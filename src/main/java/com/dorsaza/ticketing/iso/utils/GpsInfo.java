package com.dorsaza.ticketing.iso.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

/**
 * Reads the current location from the network or GPS provider.
 */
public class GpsInfo extends Service implements LocationListener {
	
	/**
	 * Activity context captured at construction. getInstance swaps in the context of each caller,
	 * and showSettingsAlert casts it to Activity.
	 */
	private Context mContext;

	boolean isGPSEnabled = false;
	boolean isNetworkEnabled = false;
	boolean isGetLocation = false;
	boolean isGpsAlertOn = false;

	Location location;
	double lat;
	double lon;

	private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
	private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
	protected LocationManager locationManager;

	/**
	 * Shared by every getInstance caller, so the flags, the location and the listener
	 * registrations are common state.
	 */
	private static GpsInfo singleGps = null;

	/**
	 * call the constructor with context of current activity to get single ton object. 
	 */
	public static synchronized GpsInfo getInstance(Context context) {
		// Checked inside a synchronized method so concurrent first calls still create only one
		// instance.
		if (singleGps == null) {
			singleGps = new GpsInfo(context);
		}
		singleGps.mContext = context;
		return singleGps;
	}

	/**
	 * works with context of activity
	 */
	public GpsInfo(Context context) {
		this.mContext = context;
		
	}

	/**
	 * gives you location . In case if you wan't to check while you want.
	 */
	public Location getLocation() {
		try {
			locationManager = (LocationManager) mContext
					.getSystemService(LOCATION_SERVICE);
			// getting GPS status
			isGPSEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
			// getting network status
			isNetworkEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			// With both providers off, isGetLocation is cleared but location keeps any fix stored
			// by an earlier call.
			if (!isGPSEnabled && !isNetworkEnabled) {
				// no provider is enabled
				isGetLocation = false;
			} else {
				// First get location from Network Provider
				if (isNetworkEnabled) {
					
					// Registers this listener for updates at most every 60 000 ms (1000 * 60 * 1)
					// or 10 m. onLocationChanged is empty, so the stored fields only change when
					// getLocation runs again.
					locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER,
							MIN_TIME_BW_UPDATES,
							MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
					if (locationManager != null) {
						location = locationManager
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						
						if (location != null) {
							lat = location.getLatitude();
							lon = location.getLongitude();
							isGetLocation = true;
							Log.d("Dongeun_isGetLocation1", Boolean.toString(isGetLocation));
						}
					}
				}
				// if GPS Enabled get lat/long using GPS Services
				if (isGPSEnabled) {
					// GPS is asked when the network provider is off or left location null, so a
					// network fix always takes precedence.
					if (!isNetworkEnabled || location == null) {
						locationManager.requestLocationUpdates(
								LocationManager.GPS_PROVIDER,
								MIN_TIME_BW_UPDATES,
								MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
						if (locationManager != null) {
							location = locationManager
									.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if (location != null) {
								lat = location.getLatitude();
								lon = location.getLongitude();
								isGetLocation = true;
								Log.d("Dongeun_isGetLocation2", Boolean.toString(isGetLocation));
							}
						}
					}
				}
			}

		} catch (Exception e) {
			// Any exception, such as a SecurityException without location permission, is printed
			// and the previously stored location is returned.
			e.printStackTrace();
		}

		return location;
	}

	/**
	 * One removeUpdates call drops both provider registrations, since both were made with this
	 * same listener.
	 */
	public void stopUsingGPS() {
		if (locationManager != null) {
			locationManager.removeUpdates(GpsInfo.this);
		}
	}

	/**
	 * Returns 0.0 until some fix has been stored.
	 */
	public double getLatitude() {
		if (location != null) {
			lat = location.getLatitude();
		}
		// return latitude
		return lat;
	}

	public double getLongitude() {
		if (location != null) {
			lon = location.getLongitude();
		}

		return lon;
	}

	/**
	 * Reports false whenever no location is stored, even if the flag was set earlier.
	 */
	public boolean isGetLocation() {
		if (location != null) {
			return this.isGetLocation;
		} else {
			return false;
		}

	}

	public void showSettingsAlert() {
		// mContext must be an Activity or this cast throws. No dialog is shown for a finishing
		// activity.
		if (((Activity) mContext).isFinishing())
			return;
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
		Log.d("Dongeun_gps","alert show " + isGpsAlertOn);
		// Setting DialogHelp Title
		alertDialog.setTitle("GPS Setting");

		// Setting DialogHelp Message
		alertDialog
				.setMessage("You need to turn on the GPS\n Do you want to turn on the GPS?");
		
		// Back or a touch outside cancels the alert without a button
		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				isGpsAlertOn = false;
			}
		});

		// On pressing Settings button
		alertDialog.setPositiveButton("Settings",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						mContext.startActivity(intent);
						isGpsAlertOn = false;
					}
				});

		// on pressing cancel button
		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						isGpsAlertOn = false;
					}
				});

		// Showing Alert Message
		if(!isGpsAlertOn){
			isGpsAlertOn = true;
			alertDialog.show();
		}

	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
