-- upos seed rows: what login, menus and the jobs need to start.
SET NAMES utf8mb4;

-- menus: one group row per area (privilege <id>_ParentMenu) and one row per permission code of role/domain/Privileges
INSERT INTO agentmenu (id, text, pid, iconcls, privilege, enabled) VALUES
('1','用户管理','','icon-folder','1_ParentMenu','1'),
('2','角色权限','','icon-folder','2_ParentMenu','1'),
('3','代理商管理','','icon-folder','3_ParentMenu','1'),
('4','商户管理','','icon-folder','4_ParentMenu','1'),
('5','路由管理','','icon-folder','5_ParentMenu','1'),
('6','风控管理','','icon-folder','6_ParentMenu','1'),
('7','清算分润','','icon-folder','7_ParentMenu','1'),
('8','终端管理','','icon-folder','8_ParentMenu','1'),
('9','库存管理','','icon-folder','9_ParentMenu','1'),
('101','USER_DELETE','1','icon-item','USER_DELETE','1'),
('102','USER_ADD','1','icon-item','USER_ADD','1'),
('103','USER_GET','1','icon-item','USER_GET','1'),
('104','USER_UPDATE','1','icon-item','USER_UPDATE','1'),
('105','MSG','1','icon-item','MSG','1'),
('106','MSG_SEND','1','icon-item','MSG_SEND','1'),
('107','MSG_ADD','1','icon-item','MSG_ADD','1'),
('201','ROLE_DELETE','2','icon-item','ROLE_DELETE','1'),
('202','ROLE_ADD','2','icon-item','ROLE_ADD','1'),
('203','ROLE_GET','2','icon-item','ROLE_GET','1'),
('204','ROLE_UPDATE','2','icon-item','ROLE_UPDATE','1'),
('205','ROLE_ASSIGNPERMISSION','2','icon-item','ROLE_ASSIGNPERMISSION','1'),
('301','AGENT_DEL','3','icon-item','AGENT_DEL','1'),
('302','AGENT_ADD','3','icon-item','AGENT_ADD','1'),
('303','AGENT_GET','3','icon-item','AGENT_GET','1'),
('304','AGENT_UPDATE','3','icon-item','AGENT_UPDATE','1'),
('206','PERMISSION_DEL','2','icon-item','PERMISSION_DEL','1'),
('207','PERMISSION_ADD','2','icon-item','PERMISSION_ADD','1'),
('208','PERMISSION_GET','2','icon-item','PERMISSION_GET','1'),
('209','PERMISSION_UPDATE','2','icon-item','PERMISSION_UPDATE','1'),
('501','CHANNELFEE_GET','5','icon-item','CHANNELFEE_GET','1'),
('502','ROUTE_GET','5','icon-item','ROUTE_GET','1'),
('503','ROUTERULE_GET','5','icon-item','ROUTERULE_GET','1'),
('504','ROUTECHANNEL_ADD','5','icon-item','ROUTECHANNEL_ADD','1'),
('505','ROUTECHANNEL_DELETE','5','icon-item','ROUTECHANNEL_DELETE','1'),
('506','ROUTECHANNEL_UPDATE','5','icon-item','ROUTECHANNEL_UPDATE','1'),
('507','ROUTECHANNEL_GET','5','icon-item','ROUTECHANNEL_GET','1'),
('508','ROUTECHANNELTERMNO_ADD','5','icon-item','ROUTECHANNELTERMNO_ADD','1'),
('509','ROUTECHANNELTERMNO_DELETE','5','icon-item','ROUTECHANNELTERMNO_DELETE','1'),
('510','ROUTECHANNELTERMNO_UPDATE','5','icon-item','ROUTECHANNELTERMNO_UPDATE','1'),
('511','ROUTECHANNELTERMNO_GET','5','icon-item','ROUTECHANNELTERMNO_GET','1'),
('401','MERCHANT_ADD','4','icon-item','MERCHANT_ADD','1'),
('402','MERCHANTROUTE_ADD','4','icon-item','MERCHANTROUTE_ADD','1'),
('403','MERCHANTROUTE_GET','4','icon-item','MERCHANTROUTE_GET','1'),
('404','MERCHANTROUTE_UPDATE','4','icon-item','MERCHANTROUTE_UPDATE','1'),
('405','MERCHANTROUTE_DELETE','4','icon-item','MERCHANTROUTE_DELETE','1'),
('512','REMITROUTE_GET','5','icon-item','REMITROUTE_GET','1'),
('701','PROFIT_GET','7','icon-item','PROFIT_GET','1'),
('601','RISK_LARGEPAY','6','icon-item','RISK_LARGEPAY','1'),
('602','RISK_HIGHPAY','6','icon-item','RISK_HIGHPAY','1'),
('603','RISK_HIGHPAY1','6','icon-item','RISK_HIGHPAY1','1'),
('604','RISK_PAYLISTDAY','6','icon-item','RISK_PAYLISTDAY','1'),
('605','RISK_PAYLISTHISTORY','6','icon-item','RISK_PAYLISTHISTORY','1'),
('606','RISK_PAYLISTHISTORY2','6','icon-item','RISK_PAYLISTHISTORY2','1'),
('607','RISK_PAYLISTORDINARY','6','icon-item','RISK_PAYLISTORDINARY','1'),
('608','RISK_PAYLISTFAST','6','icon-item','RISK_PAYLISTFAST','1'),
('406','MERCHANT_MERINFBLACKLIST','4','icon-item','MERCHANT_MERINFBLACKLIST','1'),
('407','MERCHANT_MERINFLIMITAMT','4','icon-item','MERCHANT_MERINFLIMITAMT','1'),
('609','RISK_RULE','6','icon-item','RISK_RULE','1'),
('305','AGENT_RISK_RULE','3','icon-item','AGENT_RISK_RULE','1'),
('408','MERCHANT_RISK_RULE','4','icon-item','MERCHANT_RISK_RULE','1'),
('610','TRANTYPE_CONFIG','6','icon-item','TRANTYPE_CONFIG','1'),
('702','PAY_REVERSEDPAYT0','7','icon-item','PAY_REVERSEDPAYT0','1'),
('703','PAY_REVERSEDPAYT1','7','icon-item','PAY_REVERSEDPAYT1','1'),
('704','REVERSED_ORGINFOLIQ','7','icon-item','REVERSED_ORGINFOLIQ','1'),
('705','LIQUIDATION_REVERSEDPAYT0','7','icon-item','LIQUIDATION_REVERSEDPAYT0','1'),
('706','LIQUIDATION_REVERSEDPAYT1','7','icon-item','LIQUIDATION_REVERSEDPAYT1','1'),
('707','LIQUIDATION_PHONEOLDPAY','7','icon-item','LIQUIDATION_PHONEOLDPAY','1'),
('708','LIQUIDATION_PHONEOLDPAYFAST','7','icon-item','LIQUIDATION_PHONEOLDPAYFAST','1'),
('709','REVERSED_ORGLIST','7','icon-item','REVERSED_ORGLIST','1'),
('801','TERMINAL_SELECT','8','icon-item','TERMINAL_SELECT','1'),
('802','TERMINAL_AGENT','8','icon-item','TERMINAL_AGENT','1'),
('803','TERMINAL_MERC','8','icon-item','TERMINAL_MERC','1'),
('804','TERMINAL_F','8','icon-item','TERMINAL_F','1'),
('805','TERMINAL_DOT','8','icon-item','TERMINAL_DOT','1'),
('806','TERMINAL_DOTIMP','8','icon-item','TERMINAL_DOTIMP','1'),
('807','TERMINAL_DOTMAN','8','icon-item','TERMINAL_DOTMAN','1'),
('901','STOCK_STOCK','9','icon-item','STOCK_STOCK','1'),
('902','STOCK_SIMINFO','9','icon-item','STOCK_SIMINFO','1'),
('903','STOCK_TERMSTO','9','icon-item','STOCK_TERMSTO','1'),
('904','STOCK_SIMLIST','9','icon-item','STOCK_SIMLIST','1'),
('905','STOCK_COM','9','icon-item','STOCK_COM','1'),
('906','STOCK_PMF','9','icon-item','STOCK_PMF','1'),
('907','STOCK_VER','9','icon-item','STOCK_VER','1');
-- the keys the older menu views read: the top of the tree (root) and each group under <id>ParentMenu and <id>
INSERT INTO agentmenu (id, text, pid, iconcls, privilege, enabled)
SELECT id, text, pid, iconcls, CONCAT(id, k.suffix), enabled FROM agentmenu, (SELECT 'ParentMenu' AS suffix UNION ALL SELECT '') k
WHERE privilege LIKE '%\_ParentMenu';
INSERT INTO agentmenu (id, text, pid, iconcls, privilege, enabled) VALUES ('0','菜单','','icon-folder','root','1');

-- role 2, the default agent role, holds every permission code
INSERT INTO role (roleId, roleName, rolePermission, roleCreateTime, roleCreator) VALUES
(2, '代理商', 'USER_DELETE,USER_ADD,USER_GET,USER_UPDATE,MSG,MSG_SEND,MSG_ADD,ROLE_DELETE,ROLE_ADD,ROLE_GET,ROLE_UPDATE,ROLE_ASSIGNPERMISSION,AGENT_DEL,AGENT_ADD,AGENT_GET,AGENT_UPDATE,PERMISSION_DEL,PERMISSION_ADD,PERMISSION_GET,PERMISSION_UPDATE,CHANNELFEE_GET,ROUTE_GET,ROUTERULE_GET,ROUTECHANNEL_ADD,ROUTECHANNEL_DELETE,ROUTECHANNEL_UPDATE,ROUTECHANNEL_GET,ROUTECHANNELTERMNO_ADD,ROUTECHANNELTERMNO_DELETE,ROUTECHANNELTERMNO_UPDATE,ROUTECHANNELTERMNO_GET,MERCHANT_ADD,MERCHANTROUTE_ADD,MERCHANTROUTE_GET,MERCHANTROUTE_UPDATE,MERCHANTROUTE_DELETE,REMITROUTE_GET,PROFIT_GET,RISK_LARGEPAY,RISK_HIGHPAY,RISK_HIGHPAY1,RISK_PAYLISTDAY,RISK_PAYLISTHISTORY,RISK_PAYLISTHISTORY2,RISK_PAYLISTORDINARY,RISK_PAYLISTFAST,MERCHANT_MERINFBLACKLIST,MERCHANT_MERINFLIMITAMT,RISK_RULE,AGENT_RISK_RULE,MERCHANT_RISK_RULE,TRANTYPE_CONFIG,PAY_REVERSEDPAYT0,PAY_REVERSEDPAYT1,REVERSED_ORGINFOLIQ,LIQUIDATION_REVERSEDPAYT0,LIQUIDATION_REVERSEDPAYT1,LIQUIDATION_PHONEOLDPAY,LIQUIDATION_PHONEOLDPAYFAST,REVERSED_ORGLIST,TERMINAL_SELECT,TERMINAL_AGENT,TERMINAL_MERC,TERMINAL_F,TERMINAL_DOT,TERMINAL_DOTIMP,TERMINAL_DOTMAN,STOCK_STOCK,STOCK_SIMINFO,STOCK_TERMSTO,STOCK_SIMLIST,STOCK_COM,STOCK_PMF,STOCK_VER', '20170101000000', '系统管理员');

-- the top agent and its login user admin / Qwer1234 (role 2); rates are stored as fractions (0.0038 = 0.38%),
-- fees in fen, 12 digits (000000000200 = 2 yuan), as AgentController stores a sub-agent's
INSERT INTO agent (agentid, agentno, agentname, agentstatus, agentlevel, parenttaskid, datastatus, createdate, legalperson, lpcid, lpphone, actnam, actno, opnbnk, opnbranch, paytype, channelid, costsinglet0, nocardwitrate, nocardrate, feeratt1, crefeeratt1, alinocardrate, alinocardwitrate, creditfeerate, creditfeetop, debitfeerate, debitfeetop, enable1, enable2, enable3, enablevalue1, enablevalue2, enablevalue3) VALUES
(10000000, 'AGT10000000', '总代理', '0', '1', 0, '0', '20170101000000', '张三', '110101199003077578', '13800000000', '张三', '6222020200112233445', '工商银行', '北京分行', '1', 'A11200oT', '000000000200', '000000000200', '0.004', '0.0038', '0.005', '0.0038', '000000000200', '0.005', '000000002000', '0.0038', '000000002000', '0', '0', '0', '0', '0', '0');
INSERT INTO pmusrinf (userNam, userPwd, userCrer, userUpdat, agentno, roleId, merctel) VALUES
('admin', MD5('Qwer1234'), '系统管理员', '20170101000000', 'AGT10000000', 2, '13800000000');

-- == system parameters, users, roles ==
-- role 20, the role /users/useradd gives a new user; /assignPermissionMenu starts from it while the user holds no permission
INSERT INTO role (roleId, roleName, rolePermission, roleCreateTime, roleCreator) VALUES (20, '操作员', '', '20170101000000', '系统管理员');
-- permission codes: one per menu row that is a code (not a group)
INSERT INTO permission (pnum, pname) SELECT privilege, text FROM agentmenu WHERE pid <> '' ORDER BY sysid;


-- == merchants ==
INSERT INTO province (provincecode, provincename) VALUES ('110000','北京市'),('310000','上海市'),('440000','广东省');
INSERT INTO city (citycode, cityname, provincecode) VALUES
('110100','北京市','110000'),('310100','上海市','310000'),('440100','广州市','440000'),('440300','深圳市','440000');
INSERT INTO aliclass (classid, classname) VALUES ('2015050700000000','餐饮美食'),('2015062600002758','超市便利店'),('2015062600004525','服饰鞋包');
INSERT INTO basebank (bankid, bankno, bankcode, parentbankno, bankname, areacode) VALUES
('1','102100099996','102','','中国工商银行','1000'),
('2','102100000030','102','102100099996','中国工商银行北京市分行营业部','1000'),
('3','105100000017','105','','中国建设银行','1000'),
('4','105100000025','105','105100000017','中国建设银行北京市分行营业部','1000');

-- == terminals ==
INSERT INTO sysparm (fieldcode, fieldvalue) VALUES ('MerchantReportUrl','127.0.0.1:8830'),('HKTERMOPEN_URL','127.0.0.1:8830');
INSERT INTO channelreplycode (channelno, channelreplycod, channelreplymsg) VALUES
('A11200oT','M1','商户报备信息不全,报备失败'),('A11200oT','T1','终端报备信息不全,开通失败');
INSERT INTO routechanneltermno (channelId, termno, tMacKey, dataStatus, routeFlag) VALUES ('A11200oT','A1120001','TMAC_KEY_PLACEHOLDER','0','true');

-- == pay, transactions, profit, card bins ==
INSERT INTO trantype (trancode, trandesc, datastatus, createdate) VALUES
('000000', '消费', '0', '20170101000000'),
('200000', '消费撤销', '0', '20170101000000'),
('310000', '余额查询', '0', '20170101000000');

INSERT INTO payagency (agentno, logno, merno, actname, cardno, bankname, payamt, transdate, transtime, paystatus, handstatus, batchno, fee, paytype, createdate, channel) VALUES
('AGT10000000', 'FF201701050000000001', '100000010000001', '李四', '6222020200112233446', '工商银行', 1000.00, '20170105', '101010', '00', '0', 'B20170105001', 2.00, '0', '20170105101010', 'A11200oT'),
('AGT10000000', 'FF201701060000000002', '100000010000001', '李四', '6222020200112233446', '工商银行', 500.50, '20170106', '111111', '00', '0', 'B20170106001', 2.00, '0', '20170106111111', 'A11200oT');

INSERT INTO paysum (agentno, sumid, batchno, mercid, mercname, actno, actname, bankname, payamt, paydate, paytime, status, createdatetime, feeamt, paytype) VALUES
('AGT10000000', '201701051', 'B20170105001', '100000010000001', '样例商户', '6222020200112233446', '李四', '工商银行', 1000.00, '20170105', '101010', '00', '20170105101010', 2.00, '0'),
('AGT10000000', '201701062', 'B20170106001', '100000010000001', '样例商户', '6222020200112233446', '李四', '工商银行', 500.50, '20170106', '111111', '00', '20170106111111', 2.00, '0');

-- the merchant of the sample journal rows, under the top agent
INSERT IGNORE INTO merchant (mercid, mercnam, agentid, status) VALUES ('100000010000001', '样例商户', '10000000', '0');

INSERT INTO txnjnl (logno, logdat, txntm, txncd, mercid, termid, srefno, cpscod, crdno, txnamt, fee) VALUES
('L0000000001', '20170105', '093000', '000000', '100000010000001', '10000001', '000000000001', '00', '6222020200112233446', 12345, 47),
('L0000000002', '20170105', '101500', '000000', '100000010000001', '10000001', '000000000002', '51', '6217000010001234567', 10000, 0);
INSERT INTO histxnjnl (logno, logdat, txntm, txncd, mercid, termid, srefno, cpscod, crdno, txnamt, fee) VALUES
('L0000000101', '20161201', '080000', '000000', '100000010000001', '10000001', '000000000101', '00', '6222020200112233446', 20000, 76),
('L0000000102', '20161215', '120000', '000000', '100000010000001', '10000001', '000000000102', '00', '6228480010001234567', 30000, 114);

INSERT INTO profitstatistics (agentid, agentno, agentname, agentlevel, mercid, mercname, tradeamount, tradecount, tradeprofit, cashbackprofit, profittotal, tradedate, tradetype, totalflag) VALUES
('10000000', 'AGT10000000', '总代理', '1', '100000010000001', '样例商户', 20000.00, 12, 8.00, 1.00, 9.00, '20161130', '1', NULL),
('10000000', 'AGT10000000', '总代理', '1', '100000010000001', '样例商户', 30000.00, 20, 12.00, 2.50, 14.50, '20161231', '1', NULL),
('10000000', 'AGT10000000', '总代理', '1', NULL, NULL, NULL, NULL, 19.50, 3.50, 23.00, '20161231', '1', '1');

INSERT INTO unionfit (binctt, binlen, crdlen, issnam) VALUES
('622202', '6', '19', '工商银行'),
('62220202', '8', '19', '工商银行北京分行'),
('621700', '6', '19', '建设银行'),
('622848', '6', '19', '农业银行'),
('622588', '6', '16', '招商银行'),
('436742', '6', '16', '建设银行');
