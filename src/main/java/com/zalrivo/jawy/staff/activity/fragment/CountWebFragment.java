/*
 * Statistics screen rendered in a WebView. The settings enable JavaScript, a wide viewport and
 * overview scaling. A statistics page is then loaded for the current neighborId, with the host
 * chosen by the debug flag. lazyLoad only writes a log line.
 */
package com.zalrivo.jawy.staff.activity.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalrivo.jawy.AppConfig;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.utils.LogUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_staff_count_web)
public class CountWebFragment extends BaseFragment {

    @ViewInject(R.id.wv_statistics)
    private WebView mStatisticsWv;

    @Override
    protected void lazyLoad() {
        LogUtils.e("===lazyLoad count");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds mStatisticsWv; calling getSettings before this would hit a null field.
        super.onViewCreated(view, savedInstanceState);

        mStatisticsWv.getSettings().setJavaScriptEnabled(true);
        mStatisticsWv.getSettings().setSupportZoom(true);
        mStatisticsWv.getSettings().setBuiltInZoomControls(false);
        mStatisticsWv.getSettings().setUseWideViewPort(true);
        mStatisticsWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mStatisticsWv.getSettings().setLoadWithOverviewMode(true);
        mStatisticsWv.getSettings().setDefaultTextEncodingName("UTF-8");
        mStatisticsWv.getSettings().setAllowFileAccess(true);
        // TEXT_AUTOSIZING exists only from API 19, so older devices use NORMAL; this layout
        // algorithm replaces the single-column one set above.
        if(Build.VERSION.SDK_INT >= 19){
            mStatisticsWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }else{
            mStatisticsWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // neighborId is concatenated unencoded into the query string, so it is sent exactly in its
        // string form.
        if(AppConfig.debug){
            mStatisticsWv.loadUrl("http://dev.statistics.example/jawy-service/app/statistics?neighborId=" + GlobalData.neighborId);
        }else {
            mStatisticsWv.loadUrl("http://service.statistics.example/app/statistics?neighborId=" + GlobalData.neighborId);
        }
    }
}
