package com.sylemex.game.matchpic;

import android.app.Application;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

@ReportsCrashes(
	formKey = "", 
	formUri = "https://crash-reports.example:5984/acra-matchpic/_design/acra-storage/_update/report", 
	reportType = HttpSender.Type.JSON, 
	httpMethod = HttpSender.Method.PUT, 
	formUriBasicAuthLogin="<ACRA_LOGIN>",
	formUriBasicAuthPassword="<ACRA_PASSWORD>",
	mode = ReportingInteractionMode.TOAST, 
	resToastText = R.string.toast_error 
)

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Installs ACRA from the @ReportsCrashes settings above. Each crash is sent with PUT as
		// JSON to formUri over HTTPS, and a toast is shown.
		ACRA.init(this);
	}
}
