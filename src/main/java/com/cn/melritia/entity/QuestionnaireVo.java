/*
 * Represents one questionnaire item: its ID, type, title, options and typed answer. It converts to
 * and from JSON and travels between Android components as a Parcelable. buildJson sends the ID,
 * type, chosen options and answer but not the title, while parseJson also reads the title and
 * every option. The parcel carries only these five fields, not the inherited json object.
 */
package com.cn.melritia.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireVo extends JsonParseInterface implements Parcelable {
	
	/**组件ID	否	组件ID
	组件类型	否	1-单选／2-多选／3-文本输入／4-数值输入
	组件名称	否	如：亲，本唐都已经狗了，朝男默右莽吧？
	填写内容	否	填写内容
	*/
	
	private int id;// 组件ID	// 否	组件ID
	private int type;// 组件类型	// 否	1-单选／2-多选／3-文本输入／4-数值输入
	// 组件标题	// 否	如：亲，本唐都已经狗了，朝男默右莽吧？
	private String title;
	private List<OptionVo> optionVoList;// 选项组
	private String answer; // 否 填写内容
	
	
	@Override
	public JSONObject buildJson() {
		try {
			json=new JSONObject();
			put("a",id);
			put("c",type);
			// When the list is null or empty, key d is left out. When it has options but none is
			// selected, d is an empty array.
			if(optionVoList!=null&&optionVoList.size()>0){
				JSONArray arr=new JSONArray();
				// only the selected options are sent
				for(OptionVo vo:optionVoList)
					if(vo.isSelect())
						arr.put(vo.buildJson());
				json.put("d", arr);
			}
			put("e",answer);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public String getAnswer() {
		return answer;
	}

	public int getId() {
		return id;
	}

	public List<OptionVo> getOptionVoList() {
		return optionVoList;
	}

	@Override
	public String getShortName() {
		return QuestionnaireVo.class.getSimpleName().toLowerCase();
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	@Override
	public void parseJson(JSONObject json) {
		if(json == null)
			return;
		this.json = json;
		id=getInt("a", 0);
		title=getString("b");
		type=getInt("c", 0);
		// The unchecked cast stores the raw List from JsonUtil as List<OptionVo>.
		optionVoList=(List<OptionVo>) JsonUtil.parseJSonList(OptionVo.class, json.toString(), "d");
		answer=getString("e");
	}
	
	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOptionVoList(List<OptionVo> optionVoList) {
		this.optionVoList = optionVoList;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Fields go out as id, title, type, list, answer, and the Parcel constructor reads them back
	 * in exactly that order. Changing one side alone misreads every later field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeInt(type);
		dest.writeList(optionVoList);
		dest.writeString(answer);

	}
	
	public QuestionnaireVo() {
		
	}
	
	private QuestionnaireVo (Parcel in) {
		id=in.readInt();
		title=in.readString();
		type=in.readInt();
		// The OptionVo class loader lets readArrayList recreate the list's elements.
		optionVoList=in.readArrayList(OptionVo.class.getClassLoader());
		answer=in.readString();
	}	
	
	/**
	 * Android finds this static field by the name CREATOR when rebuilding instances from a parcel.
	 */
	public static final Parcelable.Creator<QuestionnaireVo> CREATOR = new Creator<QuestionnaireVo>() {  
	    @Override  
	    public QuestionnaireVo createFromParcel(Parcel source) {  
	        return new QuestionnaireVo(source);  
	    }  
	    @Override  
	    public QuestionnaireVo[] newArray(int size) {  
	        return new QuestionnaireVo[size];  
	    }  
	 };  
}
