package com.pellavio.verifypaysdk.view.component.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import org.json.JSONObject;

import com.pellavio.verifypaysdk.view.component.bean.CodecBean;
import com.pellavio.verifypaysdk.view.component.bean.RemoteBean;
import com.pellavio.verifypaysdk.view.component.bean.StorageBean;
import com.pellavio.verifypaysdk.view.component.bean.UIBean;
import com.pellavio.verifypaysdk.view.component.extend.AH5ViewHandler;
import com.pellavio.verifypaysdk.view.component.utils.DataUtils;
import com.pellavio.verifypaysdk.view.component.utils.IdiUtils;
import com.pellavio.verifypaysdk.view.component.utils.JSBase64Utils;
import com.pellavio.verifypaysdk.view.component.utils.LogUtils;
import com.pellavio.verifypaysdk.view.component.utils.RequestUtils;
import com.pellavio.verifypaysdk.view.component.utils.SPUtils;
import com.pellavio.verifypaysdk.view.component.utils.SaveDataUtils;
import com.pellavio.verifypaysdk.view.component.utils.UiUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ManDaoH5View extends LinearLayout {
	private Context context;
	/**
	 * Receives load errors, page opening, loading, init, finish and exit events; the AttributeSet
	 * constructor leaves it null, so those paths need the second constructor.
	 */
	private AH5ViewHandler handler;
	
	private WebView webView;
	private String url;
	/**
	 * Last title reported by the page, used by NavTitle when the header has neither a title nor an
	 * icon.
	 */
	private String webTitle;

	private TextView leftTitle;
	private ImageView leftImg;
	private TextView centerTitle;
	private ImageView centerImg;
	private TextView centerSubTitle;
	private TextView rightTitle;
	private ImageView rightImg;
	private View lineView;
	private RelativeLayout titleBorder;
	
	/**
	 * Layout-inflation constructor; it sets no handler.
	 */
	public ManDaoH5View(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;		
		setOrientation(VERTICAL);	
	}
	
	public ManDaoH5View(Context context, AH5ViewHandler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		setOrientation(VERTICAL);
	}
	
	/**
	 * Builds the WebView with its clients, then the 47dp title bar, and adds the bar before the
	 * WebView so the vertical layout puts the bar on top.
	 */
	public void initChild(String url) {
		this.url=url;		
		LogUtils.d("H5控件:"+context + "....url:"+url);
		webView = new WebView(context);
		// The bridge depends on JavaScript, both for getParams and for native2web replies.
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.setWebChromeClient(new WebChromeClient() {
		      
		      // Used by the pre-API-19 path: the page answers getParams with a prompt whose
		      // defaultValue is the rid and whose message is the parameter JSON. confirm() plus
		      // returning true completes the prompt without showing a dialog. An empty message is
		      // ignored, so no request is handled and no reply is sent.
		      @Override
		      public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
		          JsPromptResult result) {
		    	  // promptMap is keyed by the rid without the "!" prefix sent in the request, so a
		    	  // match needs defaultValue to be that bare rid.
		    	  LogUtils.d("Prompt--->本地:"+promptMap.get(defaultValue)+"...返回的:message-"+message+"...defaultValue-"+defaultValue);
		    	  if(message!=null&&!"".equals(message)){
		    		  analyParams(promptMap.get(defaultValue), message);
		    	  }
		          result.confirm();
		          return true;
		      }
		      
		      @Override
		      public void onReceivedTitle(WebView view, String title) {
		    	  super.onReceivedTitle(view, title);
		    	  webTitle = title;
		      }
		});
		
		webView.setWebViewClient(new WebViewClient(){

			// Load failures are reported to the handler after the default handling.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				LogUtils.d("加载出错");
				handler.LoadError();
				
			}
			
			// Serves cached or bundled resources for http(s) URLs marked with _t_; anything
			// unmatched goes to the network through the default implementation.
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
				if(url.contains("http://")||url.contains("https://")){
					if (url.contains("_t_=single")|| url.contains("_t_=multi")) {//缓存方式1 -- single / multi
						 //大文件
						 //     url+"?_t_=single"
						 //     url+"&_t_=multi"
						LogUtils.d("缓存机制-->come in-->single or multi url:" + url);
						// Cache files sit in the app's private files directory, one file per URL
						// prefix.
						String dir = context.getFilesDir()+"/baofu/sdkh5/cache";
						File fileDir = new File(dir);
						// If the directory is missing, it is only created and this request goes to
						// the network, so caching starts with a later request.
						if(fileDir.exists()){//如果目录存在						
							String headUrl = "";
							  if(url.contains("_t_=single")){
								  headUrl=url.substring(0,url.indexOf("?"));
							  }else if(url.contains("_t_=multi")){
								  headUrl=url.substring(0,url.indexOf("&_t_"));
							  }
							File file = new File(dir+"/"+DataUtils.MD5(headUrl));
							if(file.exists()){//判断如果文件存在								
								LogUtils.d("缓存机制-->读取-->single or multi url:" + url);
								return SaveDataUtils.getWebResource(file,url);//--流
							}else{//如果文件不存在								
								LogUtils.d("缓存机制-->存-->single or multi url:" + url);
								// After the file is written here, this request still falls through
								// to the network; the stored copy serves later requests.
								SaveDataUtils.writeUrToStrealm(file,url);
							}
						}else{
							 //创建目录
							fileDir.mkdirs();
						}
					} else if (url.contains("_t_=preload")) {//缓存方式2 -- preload
						//小文件
						String urlHeadString = url.substring(url.lastIndexOf("/")+1, url.indexOf("?"));//示例：api.js
						LogUtils.d("缓存机制-->come in-->preload url:" + url);
						// The name between the last "/" and the "?" (for example "api.js") selects
						// a bundled script; if none is found, the request goes to the network.
						InputStream is = JSBase64Utils.getJSBase64Map(urlHeadString);
						if (is != null) {
							return new WebResourceResponse("application/x-javascript","UTF-8",is);
						}
					}
				}
				
				Log.i("shouldInterceptRequest", "load resource from internet, url: " + url);				
				return super.shouldInterceptRequest(webView, url);//传网络请求
			}
			
			// Bridge URLs never navigate. Other URLs are loaded into this same WebView, so
			// returning true in both cases keeps the system from opening them elsewhere.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,	String Url) {
				LogUtils.d("请求-->总url:"+Url);
				
				
				if(Url.startsWith("mandaobridge")){
					handRequest(Url);
				}else{
					view.loadUrl(Url);
				}				
				return true;
			}						
		});
		
		
		webView.loadUrl(url);
		webView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// 加标题组件		
		titleBorder = new RelativeLayout(context);
		titleBorder.setBackgroundColor(Color.parseColor("#ffffff"));
		// The bar height is 47dp; the icon limits below (37dp and 27dp) keep images inside it.
		RelativeLayout.LayoutParams titleBorderParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.dip2px(context, 47));
		titleBorder.setLayoutParams(titleBorderParams);
		
		leftTitle = new TextView(context);
		// Every title-bar view starts hidden, and NavTitle decides which ones to show.
		leftTitle.setVisibility(View.GONE);
		leftTitle.setId(IdiUtils.generateViewId());
		leftTitle.setText("关闭");		
		leftTitle.setPadding(UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10));
		
		// With no left action set, the button finishes the host, which requires context to be an
		// Activity. Otherwise it replies to the NavTitle request's rid with {"action":
		// leftAction}.
		leftTitle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (leftAction.equals("")) {					
					((Activity) context).finish();
				} else {					
					Map<String, Object> data =  new HashMap<String,Object>();					
					data.put("action", leftAction);					
					jsRequestCallback(leftRid, "1", "", data);
				}
			}
		});		
		RelativeLayout.LayoutParams leftTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		leftTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		leftTitleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		leftImg = new ImageView(context);
		leftImg.setVisibility(View.GONE);
		leftImg.setAdjustViewBounds(true);
		leftImg.setMaxHeight(UiUtils.dip2px(context, 37));
		leftImg.setPadding(UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10));
		
		leftImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (leftAction.equals("")) {					
					((Activity) context).finish();
				} else {					
					Map<String, Object> data =  new HashMap<String,Object>();					
					data.put("action", leftAction);					
					jsRequestCallback(leftRid, "1", "", data);
				}
			}
		});		
		RelativeLayout.LayoutParams leftImgParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		leftImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
		leftImgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		centerTitle = new TextView(context);
		centerTitle.setVisibility(View.GONE);
		centerTitle.setId(IdiUtils.generateViewId());
		centerTitle.setText("标题");		
		centerTitle.setTextSize(16.0F);
		centerTitle.setPadding(UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 5), UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 5));
		
		// The empty listeners make the center views clickable, so taps on them do nothing.
		centerTitle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});		
		RelativeLayout.LayoutParams centerTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		centerTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		centerTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		centerImg = new ImageView(context);
		centerImg.setVisibility(View.GONE);
		centerImg.setAdjustViewBounds(true);
		centerImg.setMaxHeight(UiUtils.dip2px(context, 27));
		
		centerImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});		
		RelativeLayout.LayoutParams centerImgParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		centerImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The subtitle stays anchored to the bottom of the bar; when NavTitle shows it, the main
		// title is moved to the top.
		centerSubTitle = new TextView(context);
		centerSubTitle.setVisibility(View.GONE);
		centerSubTitle.setId(IdiUtils.generateViewId());
		centerSubTitle.setText("副标题");		
		centerSubTitle.setTextSize(11.0F);
		centerSubTitle.setPadding(UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 5), UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 5));
		
		centerSubTitle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});		
		RelativeLayout.LayoutParams centerSubTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		centerSubTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		centerSubTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		rightTitle = new TextView(context);
		rightTitle.setVisibility(View.GONE);
		rightTitle.setId(IdiUtils.generateViewId());
		rightTitle.setText("确认");		
		rightTitle.setPadding(UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10));
		
		rightTitle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The right-side views act only when NavTitle has set an action; unlike the left
				// side, they have no default.
				if (!rightAction.equals("")) {					
					Map<String, Object> data =  new HashMap<String,Object>();					
					data.put("action", rightAction);					
					jsRequestCallback(rightRid, "1", "", data);
				} 
			}
		});		
		RelativeLayout.LayoutParams rightTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		rightTitleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		rightImg = new ImageView(context);
		rightImg.setVisibility(View.GONE);
		rightImg.setAdjustViewBounds(true);
		rightImg.setMaxHeight(UiUtils.dip2px(context, 37));
		rightImg.setPadding(UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10), UiUtils.dip2px(context, 10));
		
		rightImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!rightAction.equals("")) {					
					Map<String, Object> data =  new HashMap<String,Object>();					
					data.put("action", rightAction);					
					jsRequestCallback(rightRid, "1", "", data);
				} 
			}
		});		
		RelativeLayout.LayoutParams rightImgParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
		rightImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		
		lineView = new View(context);
		lineView.setBackgroundColor(Color.parseColor("#edf0f2"));
		// A 1dp separator along the bottom edge, recolored by NavTitle.
		RelativeLayout.LayoutParams lineViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.dip2px(context, 1));
		lineViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		// Views added later draw above earlier ones when they overlap; the line is added last so
		// it stays visible at the bottom.
		titleBorder.addView(leftTitle, leftTitleParams);
		titleBorder.addView(leftImg, leftImgParams);
		titleBorder.addView(centerTitle, centerTitleParams);
		titleBorder.addView(centerImg, centerImgParams);
		titleBorder.addView(centerSubTitle, centerSubTitleParams);
		titleBorder.addView(rightTitle, rightTitleParams);
		titleBorder.addView(rightImg, rightImgParams);
		titleBorder.addView(lineView, lineViewParams);
		addView(titleBorder);
		addView(webView);
	}
	
	
	/**
	 * Pre-API-19 requests waiting for their prompt reply, keyed by rid. A repeated rid replaces
	 * the earlier entry, and entries are only ever added.
	 */
	private  Map<String, String[]> promptMap = new HashMap<String, String[]>();
	/**
	 * 调用的JS方法，会返回一个返回值，但是Android端是通过回调函数的方式获取的返回值，
	 * 这里是在4.4之前和之后分别处理
	 * @param paramsStr module/method/rid
	 * 
	 * 回参格式
	 * {"status":"0": 处理结果状态-1或0或1，
	 * "failreson":"对应结果状态的对应描述信息"，
	 * "data":"处理调用的方法处理数据，加密后的数据(格式组装参考扩展预留接口处理后的数据定义)
	 * }
	 */
	private void callJSMethodForReturnValue(final String  paramsStr){
		
		// evaluateJavascript with a result callback exists from API 19, so older devices must use
		// the javascript: URL plus prompt round trip.
		if(Build.VERSION.SDK_INT >= 19){
			// The limit of 3 keeps further slashes inside the rid: "UI/Alert/r1/x" gives ["UI",
			// "Alert", "r1/x"]. Input needs at least two slashes, or paths[2] does not exist.
			final String[] paths = paramsStr.split("/",3);
			LogUtils.d("paths:" + paths[0]+"..." + paths[1] + "...."+paths[2]);
			// quote() turns the rid into an escaped JavaScript string literal, so its characters
			// cannot break the call.
			String js = "mandaobridge.getParams("+JSONObject.quote(paths[2])+")";		
			    webView.evaluateJavascript(js,new ValueCallback<String>() {
			
					@Override
					public void onReceiveValue(String value) {
						// The callback gets the result JSON-encoded, so a string result arrives
						// wrapped in quotes with its inner quotes escaped.
						LogUtils.d("调用js返回值:" + paths[2] + "--" + value);
						analyParams(paths, value);
					}
			    });	
		}else{
			String[] paths = paramsStr.split("/",3);
			promptMap.put(paths[2], paths);
			// This path passes the rid with a "!" prefix, and the reply arrives later in
			// onJsPrompt rather than through a callback.
			String js = "mandaobridge.getParams("+JSONObject.quote("!"+paths[2])+")";
			webView.loadUrl("javascript:"+js);
			LogUtils.d("Prompt请求:"+js);
	    }
	}
	
	/**
	 * Undoes the JSON string wrapping of the reply: the received text "{\"key\":\"a\"}", quotes
	 * included, becomes {"key":"a"}. Only escaped quotes are unescaped. The value must be
	 * non-empty, because charAt(0) is read first.
	 */
	private void analyParams(String[] paths, String returnValue) {
		returnValue = returnValue.replace("\\\"", "\"");//去掉"\"
		if(returnValue.charAt(0)=='\"'){
			returnValue = returnValue.substring(1);
		}
		if(returnValue.charAt(returnValue.length()-1)=='\"'){
			returnValue = returnValue.substring(0, returnValue.length()-1);
		}
		LogUtils.d("调用js返回值去掉反斜杠&双引号:" + returnValue);
		handleResult(paths, returnValue);	
	}
	
	private void handRequest(String url){
		callJSMethodForReturnValue(url.substring(url.indexOf("//") + 2));
	}

	/**
	 * Set by NavTitle and read by the title-bar buttons and goBack. An empty action means the
	 * default behavior.
	 */
	String leftRid = "";
	String leftAction = "";
	String rightRid = "";
	String rightAction = "";
	
	
	/**
	 * Scratch state shared by every request: each handleResult call overwrites these fields, so
	 * anything that replies later must copy the rid first.
	 */
	String module = "";
	String method = "";
	String rid = "";	
	//"status", "failreson", "data"
	String status="";
	String failreson="";	
	Object data = null;//因为返回数据可以是集合、字符串	
	/**
	 * response is the page's parameter JSON, which Gson maps onto a bean for each module. Storage,
	 * Codec, Init, Env and Ajax reply to the rid. Confirm replies when a button is clicked, and
	 * NavTitle's buttons reply when tapped. The remaining methods send nothing back.
	 */
	private void handleResult(String[] paths, String response){
		module = paths[0];
		method = paths[1];
		rid = paths[2];
		if(module.equals("Storage")){
			/**********
			提供存取本地数据的方法
			SaveData(key)	存储数据
			ReadData(key)	读取数据
			**********/
			Gson gson=new Gson();  

	        StorageBean bean = gson.fromJson(response, StorageBean.class);
			if(method.equals("SaveData")){
				//存local
				SPUtils.setParam(context, bean.key, response);
				status="1";
				failreson="";
				data="";
			}else if(method.equals("ReadData")){
				//取local
				String up_key = bean.key;
				Map<String, Object> map = DataUtils.jsonToMap((String)SPUtils.getParam(context, up_key, ""));
				status="1";
				failreson="";
				data=(String)map.get("data");
			}				
			jsRequestCallback(rid, status, failreson, data);
		}else if(module.equals("Codec")){
			/**********
			提供编解码的方法								
			Encode	编码
			Decode	解码
			type: base64、threedes、rsa
			**********/	
	        Gson gson=new Gson();  

	        CodecBean bean = gson.fromJson(response, CodecBean.class);			
			
			if(method.equals("Encode")){
				String type = bean.type;
				if(type.equals("base64")){
					
				}else if(type.equals("threedes")){
					
				}else if(type.equals("rsa")){
					
				}
				status = "1";
				failreson = "";
				data = "加密后的数据data";
			}else if(method.equals("Decode")){
				String type = bean.type;
				if(type.equals("base64")){
					
				}else if(type.equals("threedes")){
					
				}else if(type.equals("rsa")){
					
				}
				status = "1";
				failreson = "";
				data = "解密后的数据data";
			}
			jsRequestCallback(rid, status, failreson, data);
		}else if(module.equals("UI")){
			/**********
			提供原生UI效果方法							
			Alert(content, options)	Alert提示框
			Confirm(content, options)	Confirm确认框
			Toast(content, options)	Toast提示
			NavTitle(pram)	标题栏处理
			JumpTo(target, view)	页面跳转
			Loading(Sw)	加载显示和隐藏
			Init		初始化loading
			LoadFinish	初始化完毕
			Exit		退出
			**********/	
	        Gson gson=new Gson();  

	        final UIBean uiBean = gson.fromJson(response, UIBean.class);
	        // The button only dismisses the dialog; the page gets no reply.
	        if(method.equals("Alert")){
	        	new AlertDialog.Builder(context)  
	        	.setTitle(uiBean.options.title)  
	        	.setMessage(uiBean.content)  
	        	.setPositiveButton(uiBean.options.confirmBtn.title, new DialogInterface.OnClickListener() {  
	        	
	        	@Override  
	        	public void onClick(DialogInterface dialog,  
	        	int which) {  
	        	}  
	        	}).show();     
	        }else if(method.equals("Confirm")){
	        	// The shared rid field may already hold a later request's rid by the time a button
	        	// is clicked.
	        	final String confirmRid = rid;//按钮回调给打开本对话框的请求
	        	new AlertDialog.Builder(context)  
	        	.setTitle(uiBean.options.title)		        	
	        	.setMessage(uiBean.content)  
	        	.setPositiveButton(uiBean.options.confirmBtn.title, new DialogInterface.OnClickListener() {  
	        	
	        	@Override  
	        	public void onClick(DialogInterface dialog,  
	        	int which) {  
	        		// 回调 options.confirmBtn.action
	        		Map<String, Object> data =  new HashMap<String,Object>();					
					data.put("action", uiBean.options.confirmBtn.action);
					status = "1";
					failreson = "";
					// The local map shadows the field, hence the explicit outer reference.
					ManDaoH5View.this.data = data;
					jsRequestCallback(confirmRid, status, failreson, ManDaoH5View.this.data);
	        	}  
	        	} ).setNegativeButton(uiBean.options.cancelBtn.title, new DialogInterface.OnClickListener() {  
		        	
		        	@Override  
		        	public void onClick(DialogInterface dialog,  
		        	int which) {  
		        		// 回调 options.cancelBtn.action
		        		Map<String, Object> data =  new HashMap<String,Object>();					
						data.put("action", uiBean.options.cancelBtn.action);
						status = "1";
						failreson = "";
						ManDaoH5View.this.data = data;
						jsRequestCallback(confirmRid, status, failreson, ManDaoH5View.this.data);
		        	}  
		        	} ) 
	        	.show();     
	        }else if(method.equals("Toast")){
	        	 // The display duration comes from the page's options.
	        	 UiUtils.showToastLong(context, uiBean.content, uiBean.options.duration);
	        }else if(method.equals("NavTitle")){
	        	// Both sides reply to the NavTitle rid; the action value in the reply tells the
	        	// page which button was used.
	        	leftRid = rid;
	        	rightRid = rid;
        		leftAction = uiBean.leftBtn.action;//"点击标题的指令，不需要回参",
        		rightAction = uiBean.rightBtn.action;//"点击标题的指令，不需要回参"
        		
        		// Colors are strings parsed by Color.parseColor, for example "#ffffff"; font sizes
        		// must be integer strings, so "16" sets 16sp.
        		titleBorder.setBackgroundColor(Color.parseColor(uiBean.background_color));//"#ffffff",
        		lineView.setBackgroundColor(Color.parseColor(uiBean.splitline_color));//"#f1f1f1",
        		// Visibility changes only for non-empty fields, so a button shown by an earlier
        		// NavTitle stays as it was. The icon check runs after the title check, so when
        		// both are given the icon wins.
        		if (!uiBean.leftBtn.title.equals("")) {//leftTitle
        			leftTitle.setVisibility(View.VISIBLE);
        			leftImg.setVisibility(View.GONE);
        			leftTitle.setText(uiBean.leftBtn.title);
        			leftTitle.setTextColor(Color.parseColor(uiBean.leftBtn.style.font_color));
        			leftTitle.setTextSize(Integer.parseInt(uiBean.leftBtn.style.font_size));
				}
				if (!uiBean.leftBtn.icon.equals("")) {//leftImg
					leftTitle.setVisibility(View.GONE);
					leftImg.setVisibility(View.VISIBLE);
					new DataUtils().setImageViewBitMap(leftImg, uiBean.leftBtn.icon);
				}
				
				// The center shows the title first, then the icon, and falls back to the page's
				// own title, which is null if none has been received yet.
				if (!uiBean.headMain.title.equals("")) {//centerTitle
					centerTitle.setVisibility(View.VISIBLE);
					centerImg.setVisibility(View.GONE);
					centerSubTitle.setVisibility(View.GONE);
					centerTitle.setText(uiBean.headMain.title);
					centerTitle.setTextColor(Color.parseColor(uiBean.headMain.style.font_color));
					centerTitle.setTextSize(Integer.parseInt(uiBean.headMain.style.font_size));
				} else if (!uiBean.headMain.icon.equals("")) {//centerImg
					centerTitle.setVisibility(View.GONE);
					centerImg.setVisibility(View.VISIBLE);
					centerSubTitle.setVisibility(View.GONE);
					new DataUtils().setImageViewBitMap(centerImg, uiBean.headMain.icon);
				} else {
					centerTitle.setVisibility(View.VISIBLE);
					centerTitle.setText(webTitle);
				}
				
				// A subtitle forces the main title visible and re-lays out both, with the title at
				// the top of the bar and the subtitle at the bottom.
				if (!uiBean.headSub.title.equals("")) {
					centerTitle.setVisibility(View.VISIBLE);
					centerImg.setVisibility(View.GONE);
					centerSubTitle.setVisibility(View.VISIBLE);
					
					RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					parms2.addRule(RelativeLayout.CENTER_HORIZONTAL);
					parms2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					centerSubTitle.setLayoutParams(parms2);
					centerSubTitle.setText(uiBean.headSub.title);
					centerSubTitle.setTextColor(Color.parseColor(uiBean.headSub.style.font_color));
					centerSubTitle.setTextSize(Integer.parseInt(uiBean.headSub.style.font_size));
					
					RelativeLayout.LayoutParams parms1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					parms1.addRule(RelativeLayout.CENTER_HORIZONTAL);
					parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					centerTitle.setLayoutParams(parms1);
				}
				
				if (!uiBean.rightBtn.title.equals("")) {//rightTitle
					rightTitle.setVisibility(View.VISIBLE);
					rightImg.setVisibility(View.GONE);
					rightTitle.setText(uiBean.rightBtn.title);
					rightTitle.setTextColor(Color.parseColor(uiBean.rightBtn.style.font_color));
					rightTitle.setTextSize(Integer.parseInt(uiBean.rightBtn.style.font_size));
				}
				if (!uiBean.rightBtn.icon.equals("")) {//rightImg
					rightTitle.setVisibility(View.GONE);
					rightImg.setVisibility(View.VISIBLE);
					new DataUtils().setImageViewBitMap(rightImg, uiBean.rightBtn.icon);
				}
	        	}else if(method.equals("JumpTo")){
	        		// view is a URL: "_self" loads it here, "_new" hands it to the handler, and
	        		// "_browser" sends an ACTION_VIEW intent to whichever app handles it.
	        		if (uiBean.target.equals("_self")) {//当前webview进行加载
						webView.loadUrl(uiBean.view);
					} else if (uiBean.target.equals("_new")) { //新开页面
						handler._new(uiBean.view);//负责新开一个页面
					} else if (uiBean.target.equals("_native")) {
					} else if (uiBean.target.equals("_browser")) { //用默认浏览器打开
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(uiBean.view);
						intent.setData(content_url);
						context.startActivity(intent);
					}
	        	}else if(method.equals("Loading")){
	        		// Shows or hides loading according to the page's sw flag.
	        		handler.Loading(uiBean.sw);//true false
	        	}else if(method.equals("Init")){
	        		status = "1";
					failreson = "";
					// Replies with whatever the handler's Init returns.
					data = handler.Init();
					jsRequestCallback(rid, status, failreson, data);
	        	}else if(method.equals("LoadFinish")){
	        		handler.LoadFinish();
	        	}else if(method.equals("Exit")){
	        		// Passes the page's code and message to the handler.
	        		handler.Exit(uiBean.code, uiBean.message);
	        	}
		        
		}else if(module.equals("Device")){
			/**********
			 获取设备信息
			Env	运行环境信息
			CellCall	拨打电话 (cellnum, isDerect)
			**********/		
			if(method.equals("Env")){
				Map<String, Object> map =  new HashMap<String,Object>();					
				map.put("sdk", DataUtils.getAppVersionName(context));//获取sdk的版本号，就是sdk当前版本
				map.put("model", Build.MODEL);
				map.put("platform", "Android");
				map.put("version", Build.VERSION.RELEASE);
				map.put("uuid","");
				LogUtils.d("设备信息:"+map);
				status = "1";
				failreson = "";
				// data is already a JSON string, so the reply carries it as a string nested inside
				// the outer JSON.
				data = DataUtils.mapToJson(map);
				jsRequestCallback(rid, status, failreson, data);
			}else if(method.equals("CellCall")){
				// isDerect must be present and boolean; it is unboxed directly for logging and for
				// the branch.
				Map<String, Object> mapParams = DataUtils.jsonToMap(response);
				LogUtils.d("电话方式:"+((Boolean) mapParams.get("isDerect")).booleanValue());
				if ((Boolean) mapParams.get("isDerect")) {
					// 页面给的号码只进拨号界面，由用户确认后再拨出
					Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mapParams.get("cellnum")));
					context.startActivity(intent);
				} else {
					Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mapParams.get("cellnum")));
					// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
					// Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		}else if(module.equals("Remote")){
			/**********
			 模拟Remote
			Ajax		(scope, params, callback)
			**********/	
			final String ajaxRid = rid;
			Gson gson=new Gson();			
	        // bean.url and bean.params are passed to sengPost; its response returns through
	        // setResponseInfo.
	        RemoteBean bean = gson.fromJson(response, RemoteBean.class);			
			LogUtils.d("Remote-post请求::"+bean.params);
			if(method.equals("Ajax")){
				LogUtils.d("Ajax请求");
				new RequestUtils(){

					@Override
					public void setResponseInfo(String response) {
						String ajaxState, ajaxReson, ajaxData;
						LogUtils.d("Remote-post请求:response:"+response);
						// A null or empty response is treated as a failed request, with status
						// "0".
						if(response != null && !"".equals(response)){
							ajaxState = "1";
 							ajaxReson = "";
 							// The body is base64-encoded without line breaks so it passes through
 							// the JSON reply as one string; "ok" becomes "b2s=".
 							ajaxData = Base64.encodeToString(response.getBytes(), Base64.NO_WRAP);//base64编码
						}else {
							//请求失败
							ajaxState = "0";
 							ajaxReson = "ajax请求异常";
 							ajaxData = "";
						}
						// The reply is posted to myHandler instead of being sent here, so the
						// WebView call runs on the handler's thread whatever thread
						// setResponseInfo uses.
						myHandler.obtainMessage(1, new String[]{ajaxRid, ajaxState, ajaxReson, ajaxData}).sendToTarget();
					}	
			}.sengPost(bean.url, bean.params);						
				
			}
		}else if(module.equals("Extend")){//接口扩展
	        Gson gson=new Gson();  
	        UIBean uiBean = gson.fromJson(response, UIBean.class);
	        if(method.equals("Call")){			        	
	        }
		}
	}
	
	/**
	 * Created with the looper of the thread that builds this view, so the Ajax replies it receives
	 * are delivered on that thread; only what == 1 is handled.
	 */
	Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1){
				String[] ajax = (String[]) msg.obj;//请求id、状态、描述、数据
				jsRequestCallback(ajax[0], ajax[1], ajax[2], ajax[3]);
			}
		}
	};
	
	/**
	 * Serializes the reply map to JSON and passes both the rid and that JSON to the page as quoted
	 * string literals. A reply for rid "r1" becomes javascript:mandaobridge.native2web("r1",
	 * "<escaped JSON>"), and the page must parse the second argument itself.
	 */
	private void jsRequestCallback(String rid,String status,String failreson,
			  Object data){
		Map<String, Object> map =  new HashMap<String,Object>();					
		map.put("status", status);
		map.put("failreson", failreson);
		map.put("data", data);
		String reutrnUrl = "javascript:mandaobridge.native2web("+JSONObject.quote(rid)+", "+JSONObject.quote(DataUtils.mapToJson(map))+")";
		LogUtils.d("回调结果:" + reutrnUrl);
		webView.loadUrl(reutrnUrl);
	}
	
	/**
	 * The hardware back key first replays the left action, then the right action, and only if
	 * neither is set finishes the host Activity.
	 */
	public void goBack() {
		LogUtils.d("物理返回键点击");
		if (!leftAction.equals("")) {
			LogUtils.d("物理返回键点击1");
			Map<String, Object> data =  new HashMap<String,Object>();					
			data.put("action", leftAction);					
			jsRequestCallback(leftRid, "1", "", data);
		} else if (!rightAction.equals("")) {
			Map<String, Object> data =  new HashMap<String,Object>();					
			data.put("action", rightAction);					
			jsRequestCallback(rightRid, "1", "", data);
			LogUtils.d("物理返回键点击2");
		} else {
			((Activity) context).finish();
			LogUtils.d("物理返回键点击3");
		}
	}
}
