/*
 * Request entity built on BaseEntity that carries a single auth_app field, which toString prints;
 * constructing it looks up the user manager and, when one exists, asks it for the current user
 * without storing the answer.
 */
package com.renvania.logic.common.entity;

import com.zenmelin.service.entity.BaseEntity;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.interfaces.IUserManager;

public class BaseQTReq extends BaseEntity<BaseQTReq>{
	
	private static final long serialVersionUID = 1L;

	private String auth_app;

	public BaseQTReq(){
		IUserManager um = UserFactory.getInstance();
		if(um != null) {
			UserFactory.getInstance().getCurrentUser();
		}
	}	
	
	public String getAuth_app() {
		return auth_app;
	}

	public void setAuth_app(String auth_app) {
		this.auth_app = auth_app;
	}

	@Override
	public String toString() {
		return "BaseQTReq{" +
				"auth_app='" + auth_app + '\'' +
				'}';
	}
}
