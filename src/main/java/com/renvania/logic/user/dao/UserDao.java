/*
 * Data access object for User records, keyed by Long as its type parameter. createTable builds the
 * SQL that creates table ss_user if it is absent, with text columns for account and profile
 * strings and integer columns for counters.
 */
package com.renvania.logic.user.dao;

import com.zenmelin.service.db.base.BaseDao;
import com.renvania.logic.user.vo.User;

public class UserDao extends BaseDao<User,Long>{

    @Override
    protected String createTable() {

        // Each append adds one column ending in a comma, and the final column closes the
        // parenthesis, so a new column must go before certificate or move the closing bracket.
        StringBuilder sql=new StringBuilder();
        sql.append("create table if not exists ss_user (");
        // The primary key column is TEXT while the DAO's key type is Long.
        sql.append("id TEXT primary key,");
        sql.append("session_token TEXT ,");
        sql.append("username TEXT ,");
        sql.append("password TEXT ,");
        sql.append("nickname TEXT ,");
        sql.append("mobile TEXT ,");
        sql.append("realname TEXT ,");
        sql.append("gender TEXT ,");
        sql.append("pid TEXT ,");
        sql.append("wxid TEXT ,");
        sql.append("utype TEXT ,");
        sql.append("intro TEXT ,");
        sql.append("follow INTEGER ,");
        sql.append("fans INTEGER ,");
        sql.append("city TEXT ,");
        sql.append("sort TEXT ,");
        sql.append("icon TEXT ,");
        sql.append("orders_topay INTEGER ,");
        sql.append("orders_paid INTEGER ,");
        sql.append("orders_toscore INTEGER ,");
        sql.append("auth_status INTEGER ,");
        sql.append("portfolio TEXT ,");
        sql.append("certificate TEXT)");
        return sql.toString();
    }
}
