/*
 * Bridges page JavaScript to static Java methods through the prompt dialog. The constructor scans
 * the scope class for bridged methods and builds one script with a stub for each distinct name.
 * onProgressChanged injects that script once per page load. onJsPrompt takes prompts whose default
 * value is the injected name, picks an overload from the argument type tags, converts the
 * arguments with Gson, and answers at once with a JSON result. mIsInjected is the only mutable
 * field.
 */
package tcds.com.ui.web;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lets the pages call the public static methods of a scope class that take the WebView first.
 * Each loaded page gets a script that defines window.&lt;name&gt;.&lt;method&gt;(args...); a call
 * goes out as one prompt message {"method":..,"types":[..],"args":[..]} (a function travels as
 * the index of its queue entry) and its answer is {"code":200,"result":..} or
 * {"code":500,"result":"error"}.
 */
public class InjectedChromeClient extends WebChromeClient {
	private static final Gson GSON = new Gson();
	/**
	 * %1$s is the injected name; the early return stops a second injection into the same page from
	 * replacing the queue of pending functions.
	 */
	private static final String SCRIPT = "(function(){if(window.%1$s)return;var q=[];var b=window.%1$s={"
			+ "queue:q,"
			+ "callback:function(id,permanent){var f=q[id];if(!permanent)delete q[id];"
			+ "f.apply(null,[].slice.call(arguments,2));},"
			+ "call:function(method,a){var types=[],args=[];"
			+ "for(var i=0;i<a.length;i++){var v=a[i],t=v==null?'null':typeof v;"
			+ "if(t=='function'){q.push(v);v=q.length-1;}types.push(t);args.push(v==null?null:v);}"
			+ "var r=JSON.parse(prompt(JSON.stringify({method:method,types:types,args:args}),'%1$s'));"
			+ "if(r.code!=200)throw new Error(r.result);return r.result;}};";
	private final String mInjectedName;
	private final Class<?> mScope;
	private final String mScript;
	private boolean mIsInjected;

	public InjectedChromeClient(String injectedName, Class<?> scope) {
		mInjectedName = injectedName;
		mScope = scope;
		// A set, because overloads share a name and need only one stub; call picks the overload at
		// run time.
		Set<String> names = new LinkedHashSet<String>();
		for (Method method : scope.getMethods()) {
			if (isBridged(method)) {
				names.add(method.getName());
			}
		}
		StringBuilder script = new StringBuilder(String.format(SCRIPT, injectedName));
		for (String name : names) {
			script.append("b.").append(name).append("=function(){return b.call('").append(name)
					.append("',arguments);};");
		}
		mScript = script.append("})();").toString();
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Each new page starts with low progress; the script goes in once it has a document.
		if (newProgress <= 25) {
			mIsInjected = false;
		} else if (!mIsInjected) {
			view.evaluateJavascript(mScript, null);
			mIsInjected = true;
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		if (!mInjectedName.equals(defaultValue)) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}
		// confirm hands the JSON string back as prompt's return value, which the script then
		// parses.
		result.confirm(call(view, message));
		return true;
	}

	private String call(WebView webView, String message) {
		JsonObject answer = new JsonObject();
		try {
			JsonObject request = JsonParser.parseString(message).getAsJsonObject();
			JsonArray types = request.getAsJsonArray("types");
			JsonArray args = request.getAsJsonArray("args");
			Method method = find(request.get("method").getAsString(), types);
			Class<?>[] params = method.getParameterTypes();
			Object[] values = new Object[params.length];
			// isBridged requires the WebView as the first parameter, so page argument i-1 maps to
			// parameter i.
			values[0] = webView;
			for (int i = 1; i < params.length; i++) {
				// A function argument arrives as its queue index, which JsCallback keeps so it can
				// call the function back later.
				values[i] = params[i] == JsCallback.class
						? new JsCallback(webView, mInjectedName, args.get(i - 1).getAsInt())
						: GSON.fromJson(args.get(i - 1), params[i]);
			}
			answer.addProperty("code", 200);
			answer.add("result", GSON.toJsonTree(method.invoke(null, values)));
		} catch (Exception e) {
			// Unwraps exceptions thrown inside the invoked method, so the page sees the real
			// cause, such as a SecurityException, rather than the reflection wrapper.
			Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
			answer.addProperty("code", 500);
			answer.addProperty("result", cause.toString());
		}
		return answer.toString();
	}

	private Method find(String name, JsonArray types) throws NoSuchMethodException {
		for (Method method : mScope.getMethods()) {
			Class<?>[] params = method.getParameterTypes();
			// A match needs exactly one more parameter than there are page arguments, leaving room
			// for the WebView.
			boolean fits = isBridged(method) && method.getName().equals(name) && params.length == types.size() + 1;
			for (int i = 1; fits && i < params.length; i++) {
				fits = fits(params[i], types.get(i - 1).getAsString());
			}
			if (fits) {
				return method;
			}
		}
		throw new NoSuchMethodException(name + types);
	}

	private static boolean isBridged(Method method) {
		Class<?>[] params = method.getParameterTypes();
		return Modifier.isStatic(method.getModifiers()) && params.length > 0 && params[0] == WebView.class;
	}

	private static boolean fits(Class<?> param, String type) {
		switch (type) {
			case "string":
			case "null":
				// A null argument fits only a String parameter, so a JavaScript null cannot select
				// a numeric overload.
				return param == String.class;
			case "number":
				// Any JavaScript number fits int, long or double, whichever matching overload find
				// meets first.
				return param == int.class || param == long.class || param == double.class;
			case "boolean":
				return param == boolean.class;
			case "function":
				return param == JsCallback.class;
			default:
				return false;
		}
	}
}
