/*
 * Keeps the status code and response object given to the constructor, and hands both back
 * unchanged through the IResponse getters.
 */
package com.cs.utils.net.response;

public class BasicResponse implements IResponse {

	private int mResponseType;
	private Object mResponse;

	/**
	 * @param responseType 请求状态码 
	 * @param response 请求后得到的响应对象
	 */
	public BasicResponse(int responseType, Object response) {
		mResponseType = responseType;
		mResponse = response;
	}
	
	@Override
	public int getResponseType() {
		return mResponseType;
	}

	@Override
	public Object getResponse() {
		return mResponse;
	}

}
