-- One table per entity in use; Activiti creates its own ACT_ tables

CREATE TABLE IF NOT EXISTS sys_company (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_dept (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    pid BIGINT,
    uid BIGINT,
    uname VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_msg (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    sender VARCHAR(255),
    sender_id BIGINT,
    company_id BIGINT,
    ctime DATETIME,
    deleted INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_msg_rel_user (
    id BIGINT NOT NULL PRIMARY KEY,
    msg_id BIGINT,
    user_id BIGINT,
    company_id BIGINT,
    readed INT,
    deleted INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_resource (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    pid BIGINT,
    uid BIGINT,
    ctime DATETIME,
    lid BIGINT,
    ltime DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role (
    id BIGINT NOT NULL PRIMARY KEY
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role_rel_resource (
    id BIGINT NOT NULL PRIMARY KEY,
    role_id BIGINT,
    resource_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role_rel_user (
    id BIGINT NOT NULL PRIMARY KEY,
    role_id BIGINT,
    user_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user (
    id BIGINT NOT NULL PRIMARY KEY,
    username VARCHAR(255),
    password VARCHAR(255),
    age INT,
    phone VARCHAR(255),
    mail VARCHAR(255),
    ctime DATETIME,
    perms VARCHAR(255),
    salt VARCHAR(255),
    company_id BIGINT,
    head_photo VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_category (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    company_id BIGINT,
    uid BIGINT,
    ctime DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_customer (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(255),
    contact VARCHAR(255),
    company_id BIGINT,
    uid BIGINT,
    ctime DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_product (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    price DECIMAL(12,2)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_purchase_cart (
    id BIGINT NOT NULL PRIMARY KEY,
    product_id BIGINT,
    num INT,
    name VARCHAR(255),
    company_id BIGINT,
    uid BIGINT,
    ctime DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_purchase (
    id BIGINT NOT NULL PRIMARY KEY,
    code VARCHAR(255),
    status INT,
    cost DECIMAL(12,2),
    remark VARCHAR(255),
    company_id BIGINT,
    uid BIGINT,
    ctime DATETIME,
    lid BIGINT,
    ltime DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_purchase_item (
    id BIGINT NOT NULL PRIMARY KEY,
    purchase_id BIGINT,
    product_id BIGINT,
    num INT,
    price DECIMAL(12,2),
    company_id BIGINT,
    uid BIGINT,
    ctime DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_sales (
    id BIGINT NOT NULL PRIMARY KEY,
    code VARCHAR(255),
    customer VARCHAR(255),
    customer_id BIGINT,
    uname VARCHAR(255),
    status INT,
    sales_time DATETIME,
    cost DECIMAL(12,2),
    company_id BIGINT,
    uid BIGINT,
    ctime DATETIME,
    deleted INT,
    lid BIGINT,
    ltime DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_sales_item (
    id BIGINT NOT NULL PRIMARY KEY,
    sales_id BIGINT,
    product_id BIGINT,
    num INT,
    price DECIMAL(12,2),
    uname VARCHAR(255),
    company_id BIGINT,
    uid BIGINT,
    ctime DATETIME,
    deleted INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS leave_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    detail VARCHAR(2000),
    start_date DATETIME,
    end_date DATETIME,
    status INT,
    apply_id BIGINT,
    apply_name VARCHAR(255),
    apply_time DATETIME,
    opinion VARCHAR(2000),
    checker VARCHAR(255),
    checker_id BIGINT,
    check_date DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS location_user (
    id BIGINT NOT NULL PRIMARY KEY,
    code INT,
    company_id BIGINT,
    username VARCHAR(255),
    latitude VARCHAR(255),
    longitude VARCHAR(255),
    place VARCHAR(255),
    error VARCHAR(255),
    send_date DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS recipes (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    times VARCHAR(255),
    person VARCHAR(255),
    person_id BIGINT,
    ctime DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS food_list (
    id BIGINT NOT NULL PRIMARY KEY,
    what_day VARCHAR(255),
    recipes_id BIGINT,
    breakfast VARCHAR(2000),
    ingredient_early VARCHAR(2000),
    early_snack VARCHAR(2000),
    lunch VARCHAR(2000),
    ingredient_lunch VARCHAR(2000),
    lunch_snack VARCHAR(2000)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS vegetable_menu (
    id BIGINT NOT NULL PRIMARY KEY,
    type_id BIGINT,
    type_name VARCHAR(255),
    cp_name VARCHAR(255),
    zuofa VARCHAR(2000),
    texing VARCHAR(2000),
    tishi VARCHAR(2000),
    tiaoliao VARCHAR(2000),
    yuanliao VARCHAR(2000),
    ctime DATETIME,
    deleted INT,
    cp_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS work_group (
    id BIGINT NOT NULL PRIMARY KEY
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS work_group_rel_user (
    id BIGINT NOT NULL PRIMARY KEY,
    group_id BIGINT,
    user_id BIGINT
) DEFAULT CHARSET = utf8mb4;
